/*
 * Completes AccountManager.loadMasterUser. A returned user becomes AccountManager.currentUser and
 * is saved to preferences, and then the listener is told of success.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;

import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.UserInfoResponse;

/**
 * MasterUserCallback
 */
final class MasterUserCallback implements ResultCallback<UserInfoResponse> {

    // context
    final Context context;

    // listener
    final UserActionListener listener;

    /**
     * constructor with context and listener
     */
    MasterUserCallback(Context context, UserActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(UserInfoResponse response, ApiHolderBase reqHandle) {
        // A null user leaves the cached and stored user untouched, yet the listener still gets
        // onSuccess.
        if (response.user != null) {
            AccountManager.currentUser = response.user;
            // Saving right after the assignment keeps the stored copy in step, so getCurrentUser
            // after a restart reads this user.
            AccountManager.saveCurrentUser(context);
        }

        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Failures reach the listener with the server's message.
     */
    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
