// Stand-in for the Fyber ad SDK: the rewarded-video requester; it always answers that no ad is available.
package com.fyber.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.a_2;

public class h {
    private final e callback;

    private h(e callback) {
        this.callback = callback;
    }

    public static h a(e callback) {
        return new h(callback);
    }

    public void a(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdNotAvailable(a_2.REWARDED_VIDEO);
            }
        });
    }
}
