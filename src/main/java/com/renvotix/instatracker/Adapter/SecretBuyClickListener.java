/*
 * Click handler holding one GxOffer; on click it calls the BuySercretFragmentAdapter listener's
 * onBuyClick with an empty string, that offer, null and true.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import com.tornedex.getxapi.models.GxOffer;

class SecretBuyClickListener implements View.OnClickListener {
	final BuySercretFragmentAdapter adapter;
	final GxOffer offer;

	SecretBuyClickListener(BuySercretFragmentAdapter adapter, GxOffer offer) {
		this.adapter = adapter;
		this.offer = offer;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onBuyClick("", offer, null, true);
	}
}
