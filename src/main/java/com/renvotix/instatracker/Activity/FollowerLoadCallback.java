package com.renvotix.instatracker.Activity;

import android.util.Log;

import com.tornedex.instatracklib.a.SyncListener;
import com.renvotix.instatracker.callback.MessageHelper;

class FollowerLoadCallback implements SyncListener {

    final MainActivity activity;

    FollowerLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // initialized pairs with dataLoaded, which FollowingLoadCallback sets; each success hands
        // both flags to syncIfNeeded. Errors change neither flag.
        activity.initialized = true;
        activity.syncIfNeeded(activity.initialized, activity.dataLoaded);
        Log.d("aaa", "loadView Follower success");
    }

    @Override
    public void onError(String error) {

        MessageHelper.showMessage(activity.activity, error);
        Log.d("aaa", "loadView Follower fail");
    }
}
