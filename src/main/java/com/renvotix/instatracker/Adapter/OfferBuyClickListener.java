/*
 * Click handler for an offer row: if BuyCoinAdapter has a listener set, it reports the iap's
 * product id, the offer, null and true to onBuyClick; with no listener set, clicks do nothing.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import com.tornedex.getxapi.models.GxIap;
import com.tornedex.getxapi.models.GxOffer;

class OfferBuyClickListener implements View.OnClickListener {
	final BuyCoinAdapter adapter;
	final GxIap iap;
	final GxOffer offer;

	OfferBuyClickListener(BuyCoinAdapter adapter, GxIap iap, GxOffer offer) {
		this.adapter = adapter;
		this.iap = iap;
		this.offer = offer;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onBuyClick(iap.productId, offer, null, true);
		}
	}
}
