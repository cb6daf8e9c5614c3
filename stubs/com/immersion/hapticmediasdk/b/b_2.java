// Stand-in for the Immersion haptic media SDK: its logger.
package com.immersion.hapticmediasdk.b;

import android.util.Log;

public class b_2 {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
