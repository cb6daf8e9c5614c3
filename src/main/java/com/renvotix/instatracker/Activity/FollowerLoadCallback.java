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
        // followersLoaded pairs with followingLoaded, which FollowingLoadCallback sets; each success hands
        // both flags to syncIfNeeded. Errors change neither flag.
        activity.followersLoaded = true;
        activity.syncIfNeeded(activity.followersLoaded, activity.followingLoaded);
        Log.d("aaa", "loadView Follower success");
    }

    @Override
    public void onError(String error) {

        MessageHelper.showMessage(activity.activity, error);
        Log.d("aaa", "loadView Follower fail");
    }
}
