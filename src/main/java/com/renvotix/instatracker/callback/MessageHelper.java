package com.renvotix.instatracker.callback;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message (a server error, a purchase result) on the given screen.
 */
public class MessageHelper {

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        show(activity, message);
    }
}
