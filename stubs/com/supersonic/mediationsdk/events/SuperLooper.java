// Stand-in for the Supersonic ad SDK: where its background work is posted (the main looper here).
package com.supersonic.mediationsdk.events;

import android.os.Handler;
import android.os.Looper;

public class SuperLooper {

    public static Handler getLooper() {
        return new Handler(Looper.getMainLooper());
    }
}
