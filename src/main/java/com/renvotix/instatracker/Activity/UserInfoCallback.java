/*
 * Callback for the user-info request. On success it posts message 1 to MainActivity's
 * refreshHandler, so the handling runs on that handler's looper thread. On error it shows and logs
 * the message.
 */
package com.renvotix.instatracker.Activity;

import android.os.Message;
import android.util.Log;

import com.renvotix.instatracker.callback.MessageHelper;
import com.renvotix.instatracker.callback.UserResultListener;

class UserInfoCallback implements UserResultListener {

    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // obtainMessage takes a Message from the pool with what set to 1.
        Message msg = activity.refreshHandler.obtainMessage(1);
        activity.refreshHandler.sendMessage(msg);

        Log.d("aaa", "sendMessage REFREASH_PROFILE");

    }

    @Override
    public void onError(String error) {
        MessageHelper.showMessage(activity.activity, error);
        Log.d("aaa", "getUserinfo fail:" + error);
    }
}
