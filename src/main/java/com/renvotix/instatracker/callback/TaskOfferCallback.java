/*
 * Completes a task run through OfferLauncher.launchTask. It copies the returned user's coins and
 * services into the cached account, saves it, and then tells the listener.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;

import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.UserDataResponse;

/**
 * TaskOfferCallback
 */
final class TaskOfferCallback implements ResultCallback<UserDataResponse> {

    // context
    final Context context;

    // listener
    final OfferListener listener;

    /**
     * constructor with context and listener
     */
    TaskOfferCallback(Context context, OfferListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(UserDataResponse response, ApiHolderBase reqHandle) {
        // Without a user in the response the cached account is left as it is.
        if (response.user != null) {
            OfferLauncher.syncSessionUser(response.user, context);
        }

        // onOfferSuccess receives the meta errorMessage text even though the call succeeded.
        if (listener != null)
            listener.onOfferSuccess(response.meta.errorMessage);
    }

    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        if (listener != null)
            listener.onOfferError(error.message);
    }
}
