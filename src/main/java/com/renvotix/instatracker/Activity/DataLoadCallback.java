/*
 * Handles the result of the main data sync. On success it copies the Realm file to the external
 * cache and starts two background tasks. On failure it shows the error to the user.
 */
package com.renvotix.instatracker.Activity;

import android.os.AsyncTask;
import android.util.Log;

import com.tornedex.instatracklib.a.SyncListener;
import com.renvotix.instatracker.callback.MessageHelper;
import com.renvotix.instatracker.dialog.FileUtils;

import java.io.File;
import java.io.IOException;

class DataLoadCallback implements SyncListener {

    final MainActivity activity;

    DataLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.d("aaa", "loadView Data success");

        //back up the realm file into the external cache folder
        File copy = new File(activity.getExternalCacheDir(), "default.realm");
        // A failed copy is only logged, so the post-load tasks still start.
        try {
            FileUtils.copyFile(new File(activity.realm.getPath()), copy);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both tasks are queued on AsyncTask's default executor, off the main thread.
        AsyncTask.execute(new PostLoadTask(this));

        AsyncTask.execute(new PostLoadUpdateTask(this));

    }


    @Override
    public void onError(String error) {
        MessageHelper.showMessage(activity.activity, error);
        Log.d("aaa", "loadView Data fail");
    }
}
