// Stand-in for the Fyber ad SDK: its logger.
package com.fyber.utils;

import android.util.Log;

public class Logger {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
