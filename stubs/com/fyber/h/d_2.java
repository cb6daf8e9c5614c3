// Stand-in for the Fyber ad SDK: the offer-wall requester; it always answers that no ad is available.
package com.fyber.h;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.a_2;

public class d_2 {
    private final e callback;

    private d_2(e callback) {
        this.callback = callback;
    }

    public static d_2 a(e callback) {
        return new d_2(callback);
    }

    public void a(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdNotAvailable(a_2.OFFER_WALL);
            }
        });
    }
}
