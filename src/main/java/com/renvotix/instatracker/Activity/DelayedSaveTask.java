package com.renvotix.instatracker.Activity;

class DelayedSaveTask implements Runnable {

    final DataCheckCallback callback;

    DelayedSaveTask(DataCheckCallback callback) {
        this.callback = callback;
    }

    /**
     * apply() saves asynchronously; afterwards DataCheckTask skips syncing and MainRealmListener
     * starts refreshing.
     */
    @Override
    public void run() {
        // remember that the initial data has been loaded
        callback.checkTask.activity.preferences.edit().putBoolean("loadData", true).apply();
    }
}
