/*
 * Reacts to the finishing sync that DataCheckTask starts by refreshing the activity's relation
 * data.
 */
package com.renvotix.instatracker.Activity;

import android.os.Handler;

import com.tornedex.instatracklib.a.SyncListener;

class DataCheckCallback implements SyncListener {

    final DataCheckTask checkTask;

    DataCheckCallback(DataCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void onSuccess() {
        checkTask.activity.refreshRelation();
        // After 3000 ms DelayedSaveTask stores loadData as true, so later DataCheckTask runs skip
        // the sync.
        new Handler().postDelayed(new DelayedSaveTask(this), 3000L);

    }

    @Override
    public void onError(String error) {

    }
}
