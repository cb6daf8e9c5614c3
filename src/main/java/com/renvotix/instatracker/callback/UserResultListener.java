/*
 * Receives the outcome of UserManager.fetchCurrentUser through CurrentUserCallback.
 */
package com.renvotix.instatracker.callback;

public interface UserResultListener {
    void onSuccess();
    void onError(String error);
}
