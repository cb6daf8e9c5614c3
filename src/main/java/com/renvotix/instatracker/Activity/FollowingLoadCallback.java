/*
 * Receives the outcome of the following-list sync for MainActivity. A success records it and lets
 * syncIfNeeded decide whether to go on, and a failure shows the error message.
 */
package com.renvotix.instatracker.Activity;

import android.util.Log;

import com.tornedex.instatracklib.a.SyncListener;
import com.renvotix.instatracker.callback.MessageHelper;

class FollowingLoadCallback implements SyncListener {

    final MainActivity activity;

    FollowingLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Counterpart of FollowerLoadCallback: sets followingLoaded and passes both flags to
        // syncIfNeeded; errors only show the message.
        activity.followingLoaded = true;
        activity.syncIfNeeded(activity.followersLoaded, activity.followingLoaded);
        Log.d("aaa", "loadView Following success");
    }

    @Override
    public void onError(String error) {

        // activity.activity is the context for the message, and followingLoaded is left as it was,
        // so syncIfNeeded is not reached from here.
        MessageHelper.showMessage(activity.activity, error);
        Log.d("aaa", "loadView Following fail");


    }
}
