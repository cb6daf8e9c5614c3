/*
 * Routes an offer's outcome back to the BaseActivity it was built with. Success refreshes the coin
 * counter before showing the message, while an error only shows the text and leaves the count as
 * it was.
 */
package com.renvotix.instatracker.Activity;

import com.renvotix.instatracker.callback.MessageHelper;
import com.renvotix.instatracker.callback.OfferListener;

/**
 * Result of an offer sent by BaseActivity.purchaseOffer: the counter shows the new balance and the
 * server's message is shown.
 */
class OfferResultListener implements OfferListener {

    final BaseActivity activity;

    OfferResultListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOfferSuccess(String message) {
        // Refreshed first, so the balance is current by the time the message appears.
        activity.updateCoinCount();
        MessageHelper.show(activity, message);
    }

    @Override
    public void onOfferError(String error) {
        MessageHelper.show(activity, error);
    }
}
