/*
 * Passes the login outcome to LoginActivity. Both results mark the page finished, dismiss the
 * progress indicator and call checkAndProceed, and they differ only in the alreadyLoggedIn value
 * they set.
 */
package com.renvotix.instatracker.Activity;

import com.renvotix.instatracker.callback.UserActionListener;

class LoginCallbacks implements UserActionListener {

    final LoginActivity activity;

    LoginCallbacks(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.pageFinished = true;
        activity.alreadyLoggedIn = true;
        activity.dismissProgress();
        activity.checkAndProceed();
    }

    @Override
    public void onError(String error) {
        // The error text is not used here.
        activity.pageFinished = true;
        activity.alreadyLoggedIn = false;
        activity.dismissProgress();
        activity.checkAndProceed();
    }
}
