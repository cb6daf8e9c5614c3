/*
 * Click handler holding one GxOffer; on click it calls the BuyTopFragmentAdapter listener's
 * onBuyClick with an empty string, that offer, null and true.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import com.tornedex.getxapi.models.GxOffer;

class BuyTopClickListener implements View.OnClickListener {
	final BuyTopFragmentAdapter adapter;
	final GxOffer offer;

	BuyTopClickListener(BuyTopFragmentAdapter adapter, GxOffer offer) {
		this.adapter = adapter;
		this.offer = offer;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onBuyClick("", offer, null, true);
	}
}
