/*
 * Completes AccountManager.followUser. Success sets canFollow back to true, records the followed
 * user's id through ParseSetup.setUserId and notifies the listener. Failure keeps canFollow false
 * and passes the server message on.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.EmptyResponse;
import com.renvotix.instatracker.dialog.ParseSetup;

/**
 * FollowCallback
 */
final class FollowCallback implements ResultCallback<EmptyResponse> {

    // user
    final User user;

    // listener
    final UserActionListener listener;

    /**
     * constructor with user and listener
     * @param user
     * @param listener
     */
    FollowCallback(User user, UserActionListener listener) {
        this.user = user;
        this.listener = listener;
    }

    @Override
    public void onSuccess(EmptyResponse empty, ApiHolderBase reqHandle) {
        AccountManager.canFollow = true;
        ParseSetup.setUserId(String.valueOf(user.userId));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        // canFollow stays false after a failure; only a later success in this class sets it true
        // again.
        AccountManager.canFollow = false;
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
