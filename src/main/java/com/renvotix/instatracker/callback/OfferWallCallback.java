package com.renvotix.instatracker.callback;

import android.content.Context;

import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.UserResponse;

/**
 * OfferWallCallback
 */
final class OfferWallCallback implements ResponseCallback<UserResponse> {

    // context
    final Context context;

    // listener
    final OfferListener listener;

    /**
     * constructor with context and listener
     */
    OfferWallCallback(Context context, OfferListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The session user is refreshed only when the response carries one. The listener still gets
     * the meta message either way.
     */
    @Override
    public void onSuccess(UserResponse response, RequestHandle reqHandle) {
        if (response.user != null) {
            OfferLauncher.syncSessionUser(response.user, context);
        }

        if (listener != null)
            listener.onOfferSuccess(response.meta.message);
    }

    /**
     * Only the error message text reaches the listener.
     */
    @Override
    public void onFailure(GxError error, RequestHandle reqHandle) {
        if (listener != null)
            listener.onOfferError(error.message);
    }
}
