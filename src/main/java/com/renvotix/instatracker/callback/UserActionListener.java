/*
 * Success or error callback for AccountManager requests; onError gets the server's message.
 */
package com.renvotix.instatracker.callback;

public interface UserActionListener {
    void onSuccess();
    void onError(String error);
}
