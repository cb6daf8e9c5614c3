/*
 * Handler callback for RelationActivity that redraws its list adapter when a message with what
 * equal to 3 arrives.
 */
package com.renvotix.instatracker.Activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RefreshMessageHandler implements Handler.Callback {

    final RelationActivity activity;

    RefreshMessageHandler(RelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3:

                activity.adapter.notifyDataSetChanged();
                Log.d("aaa", "Handler Message REFREASH_BUTTON");
        }
        // Returns true for every message, so the Handler's own handleMessage is never called.
        return true;
    }
}
