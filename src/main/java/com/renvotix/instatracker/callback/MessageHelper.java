/*
 * Static toast helper. showMessage only forwards to show, so the two names behave the same and
 * either can be called.
 */
package com.renvotix.instatracker.callback;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message (a server error, a purchase result) on the given screen. A screen that is
 * gone, as the null activity of a detached fragment, shows nothing.
 */
public class MessageHelper {

    public static void show(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Activity activity, String message) {
        show(activity, message);
    }
}
