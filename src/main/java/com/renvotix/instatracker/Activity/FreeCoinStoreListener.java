/*
 * Callback that, when onRefresh fires, starts MainActivity through startWithFlags from the
 * activity it was built with.
 */
package com.renvotix.instatracker.Activity;

import com.renvotix.instatracker.Fragment.RefreshListener;

/**
 * Confirm of the not-enough-coins dialog: opens the store on its free coin tab.
 */
class FreeCoinStoreListener implements RefreshListener {

    /**
     * Activity passed to startWithFlags as the launch context.
     */
    final BaseActivity activity;

    FreeCoinStoreListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MainActivity.startWithFlags(activity, true, true);
    }
}
