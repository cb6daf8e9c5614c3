/*
 * Records the tasks a user starts as Gson JSON in shared preferences, lists the ones whose app is
 * now installed, and removes records. It also answers whether a package is installed, which
 * GxClient's task list filter relies on. Starting the same package again overwrites its earlier
 * record.
 */
package com.tornedex.getxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.util.AppInstallChecker;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps started tasks in shared preferences, keyed by app package name.
 */

public class TaskRecordManager {
    /**
     * Created lazily without synchronization, and only the first caller's context is used.
     */
    private static TaskRecordManager instance;
    private Context appContext;
    private SharedPreferences prefs;
    Gson gson;

    private TaskRecordManager(Context context) {
        // The application context is kept so that the singleton does not hold an Activity.
        this.appContext = context.getApplicationContext();
        prefs = context.getSharedPreferences("SelfOfferWallManager_RecordTask", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public static TaskRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskRecordManager(context);
        }
        return instance;
    }

    // Records the task, then opens its link
    public void startTaskActivity(Activity activity, GxTask target) {
        if (target != null) {
            prefs.edit().putString(target.appPackageName, gson.toJson(target)).apply();
            // The record is already in the in-memory preferences before the link opens, so it
            // exists even if starting the activity throws.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target.appClick)));
        }
    }

    public ArrayList<GxTask> getAllTasks() {
        ArrayList<GxTask> allTasks = new ArrayList<>();
        Map<String, ?> taskEntries = prefs.getAll();
        if (!taskEntries.isEmpty()) {
            for (String pname : taskEntries.keySet()) {
                // Only records whose package is installed now are returned, and records for
                // missing apps stay stored. Every stored value is cast to String, so the
                // preferences file must hold only JSON strings.
                if (isInstalled(pname)) {
                    String value = (String) taskEntries.get(pname);
                    allTasks.add(gson.fromJson(value, GxTask.class));
                }
            }
        }
        return allTasks;
    }

    public void removeTask(String appPackageName) {
        // Removing an absent key does nothing.
        if (prefs.contains(appPackageName)) {
            prefs.edit().remove(appPackageName).apply();
        }
    }

    public boolean isInstalled(String appPackageName) {
        return AppInstallChecker.isAppInstalled(appContext, appPackageName);
    }
}
