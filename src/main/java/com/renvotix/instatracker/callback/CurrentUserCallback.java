/*
 * Completes UserManager.fetchCurrentUser. On success the fetched Instagram user's counts are
 * merged into the stored current user and the optional listener is told; on failure only the error
 * message is passed on.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.response.ResponseUser;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;

/**
 * CurrentUserCallback
 */
class CurrentUserCallback implements ResponseCallback<ResponseUser> {

    // UserManager
    final UserManager manager;

    // listener
    final UserResultListener listener;

    /**
     * constructor with UserManager and listener
     */
    CurrentUserCallback(UserManager manager, UserResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }


    @Override
    public void onSuccess(ResponseUser response, RequestHandle reqHandle) {
        // updateCurrentUser ignores a null user or one with id 0, yet the listener below is still
        // told of success.
        manager.updateCurrentUser(response.user);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(com.prilanor.instagramPrivateApi.Module.entity.Error error, RequestHandle reqHandle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
