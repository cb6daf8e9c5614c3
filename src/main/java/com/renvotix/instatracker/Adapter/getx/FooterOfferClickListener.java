/*
 * Sends the offer of a tapped offer row, together with the adapter's media, to the adapter's offer
 * listener.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

import com.tornedex.getxapi.models.GxOffer;

class FooterOfferClickListener implements View.OnClickListener {
    final FooterOfferAdapter adapter;
    final GxOffer offer;

    FooterOfferClickListener(FooterOfferAdapter adapter, GxOffer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        // Media and listener are both read when the row is tapped and must both be non-null; the
        // last argument is true for follow and golden-follow offers.
        if (adapter.media != null && adapter.offerListener != null) {
            adapter.offerListener.onBuyClick("", offer, adapter.media, offer.isFollow() || offer.isGoldenFollow());
        }
    }
}
