/*
 * Completes a media offer sent by OfferLauncher.launchMediaOffer. The returned user's coins and
 * services are copied into the cached account and saved, and then the listener is told.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;

import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.UserResponse;

/**
 * MediaOfferCallback
 */
final class MediaOfferCallback implements ResultCallback<UserResponse> {

    // context
    final Context context;

    // listener
    final OfferListener listener;

    /**
     * constructor with context and listener
     */
    MediaOfferCallback(Context context, OfferListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(UserResponse response, ApiHolderBase reqHandle) {
        if (response.user != null) {
            // Skipped when no user comes back, which leaves the cached coins as they were.
            OfferLauncher.syncSessionUser(response.user, context);
        }

        // The success text is the response meta's errorMessage field; the listener is optional.
        if (listener != null)
            listener.onOfferSuccess(response.meta.errorMessage);
    }

    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        if (listener != null)
            listener.onOfferError(error.message);
    }
}
