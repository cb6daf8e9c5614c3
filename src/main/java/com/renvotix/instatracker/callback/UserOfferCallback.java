/*
 * Result handler for a user offer request. On success it pushes the returned user into the session
 * through OfferLauncher.syncSessionUser and then passes the meta message to the OfferListener. On
 * failure it passes only the error text. The context is kept for that session sync.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;

import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.UserResponse;

/**
 * UserOfferCallback
 */
final class UserOfferCallback implements ResultCallback<UserResponse> {

    // context
    final Context context;

    // listener
    final OfferListener listener;

    /**
     * constructor with context and listener
     */
    UserOfferCallback(Context context, OfferListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The session user is refreshed only when the response carries one. The listener still gets
     * the meta message either way.
     */
    @Override
    public void onSuccess(UserResponse response, ApiHolderBase reqHandle) {
        // Success expects response and response.meta to be present, since both are read without
        // checks.
        if (response.user != null) {
            OfferLauncher.syncSessionUser(response.user, context);
        }

        if (listener != null)
            listener.onOfferSuccess(response.meta.errorMessage);
    }

    /**
     * Only the error message text reaches the listener.
     */
    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        if (listener != null)
            listener.onOfferError(error.message);
    }
}
