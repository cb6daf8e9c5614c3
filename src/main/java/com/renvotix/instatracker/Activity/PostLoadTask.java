/*
 * Runnable that holds a DataLoadCallback. run refreshes the relation rows of the callback's
 * activity and then records the loadData flag in its preferences.
 */
package com.renvotix.instatracker.Activity;

/**
 * Runs after the feed sync: the statistics are counted, so the relation rows are refreshed and the
 * data is remembered as loaded, as the delayed check does (DataCheckCallback, DelayedSaveTask).
 */
class PostLoadTask implements Runnable {

    final DataLoadCallback callback;

    PostLoadTask(DataLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.refreshRelation();
        // apply writes asynchronously. The flag is written only after refreshRelation returns, so
        // an exception there leaves it unset.
        callback.activity.preferences.edit().putBoolean("loadData", true).apply();
    }
}
