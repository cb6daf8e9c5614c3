package com.tornedex.getxapi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxTask;

import java.util.ArrayList;

public class TaskLauncher {

    /**
     * Returns null when the policy has no tasks or the list is null.
     */
    public static GxTask getFirstTask(Context context) {
        ArrayList<GxTask> tasks = CoinPolicy.getInstance(context).getTaskList();
        GxTask task = null;
        if (tasks != null && !tasks.isEmpty()) {
            task = tasks.get(0);
        }
        return task;
    }

    public static ArrayList<GxTask> getTaskList(Context context) {
        return CoinPolicy.getInstance(context).getTaskList();
    }

    /**
     * An installed app is opened through its launch intent. Otherwise appClick is parsed as a URI
     * and opened with ACTION_VIEW.
     */
    public static void launchTask(Context context, GxTask gxTask) {
        if (AppInstallChecker.isAppInstalled(context, gxTask.appPackageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(gxTask.appPackageName);
            // FLAG_ACTIVITY_NEW_TASK lets the app start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse(gxTask.appClick);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Behaves like launchTask on the first task, and does nothing when the task list is null or
     * empty.
     */
    public static void launchFirstTask(Context context) {
        ArrayList<GxTask> tasks = CoinPolicy.getInstance(context).getTaskList();
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        GxTask gxTask = tasks.get(0);
        if (AppInstallChecker.isAppInstalled(context, gxTask.appPackageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(gxTask.appPackageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse(gxTask.appClick);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

}
