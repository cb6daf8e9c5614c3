/*
 * Sends the offer of a tapped offer row, together with the adapter's media, to the adapter's offer
 * listener.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

import com.tornedex.getxapi.models.GxOffer;

class OfferClickListener implements View.OnClickListener {
    final OfferAdapter adapter;
    final GxOffer offer;

    OfferClickListener(OfferAdapter adapter, GxOffer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the row is tapped; the last argument is true for follow and
        // golden-follow offers.
        if (adapter.offerListener != null) {
            adapter.offerListener.onBuyClick("", offer, adapter.media, offer.isFollow() || offer.isGoldenFollow());
        }
    }
}
