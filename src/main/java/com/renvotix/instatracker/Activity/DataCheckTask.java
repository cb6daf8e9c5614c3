/*
 * Runnable that, while the loadData preference is false, opens the user's Realm and asks
 * SyncManager to finish a sync, with DataCheckCallback receiving the outcome.
 */
package com.renvotix.instatracker.Activity;

import com.tornedex.instatracklib.realm.RealmProvider;
import com.tornedex.instatracklib.a.SyncManager;
import io.realm.Realm;

import android.util.Log;

class DataCheckTask implements Runnable {

    final MainActivity activity;

    DataCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("aaa", "checkdata:" + activity.preferences.getBoolean("loadData", false));
        // Once loadData is true, which DelayedSaveTask sets after a successful run, the task does
        // nothing.
        if (!activity.preferences.getBoolean("loadData", false)) {
            Log.d("aaa", "check data check");

            Realm userRealm = RealmProvider.getRealm(activity.userId);
            SyncManager.getInstance(activity.instagramApi, userRealm, 200).finishSync(new DataCheckCallback(this));
        }
    }
}
