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
     * and opened with ACTION_VIEW. Both start as a new task, so any Context can launch them.
     */
    public static void launchTask(Context context, GxTask gxTask) {
        // An installed app may still give no launch intent: uninstalled with its data kept, or no
        // launcher activity. Its link opens then.
        Intent intent = AppInstallChecker.isAppInstalled(context, gxTask.appPackageName)
                ? context.getPackageManager().getLaunchIntentForPackage(gxTask.appPackageName) : null;
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK lets the app start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse(gxTask.appClick);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
        // An installed app may still give no launch intent: uninstalled with its data kept, or no
        // launcher activity. Its link opens then.
        Intent intent = AppInstallChecker.isAppInstalled(context, gxTask.appPackageName)
                ? context.getPackageManager().getLaunchIntentForPackage(gxTask.appPackageName) : null;
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse(gxTask.appClick);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
