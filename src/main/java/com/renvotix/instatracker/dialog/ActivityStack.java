/*
 * A static, process-wide list of live activities. Each add must be paired with a remove when the
 * screen is destroyed, or finished screens stay referenced.
 */
package com.renvotix.instatracker.dialog;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The open screens, in the order they were created. BaseActivity adds and removes itself;
 * finishAll closes them all (logout).
 */
public class ActivityStack {

    /**
     * The list holds Activity objects strongly, so entries must be removed on destroy.
     */
    private static final ArrayList<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // A copy, because each finished screen removes itself when it is destroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is cleared at once rather than waiting for each screen's own remove call.
        activities.clear();
    }
}
