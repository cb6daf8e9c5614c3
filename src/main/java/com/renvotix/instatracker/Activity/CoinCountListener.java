/*
 * A UserActionListener that refreshes a BaseActivity's coin counter when the user action succeeds.
 * It ignores errors, so the old count stays shown.
 */
package com.renvotix.instatracker.Activity;

import com.renvotix.instatracker.callback.UserActionListener;

/**
 * Once the coin account has loaded, the counter shows its balance.
 */
class CoinCountListener implements UserActionListener {

    final BaseActivity activity;

    CoinCountListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.updateCoinCount();
    }

    @Override
    public void onError(String error) {
    }
}
