// Stand-in for the Fyber ad SDK: the interstitial requester; it always answers that no ad is available.
package com.fyber.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.a_2;

public class b_2 {
    private final e callback;

    private b_2(e callback) {
        this.callback = callback;
    }

    public static b_2 a(e callback) {
        return new b_2(callback);
    }

    public void a(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdNotAvailable(a_2.INTERSTITIAL);
            }
        });
    }
}
