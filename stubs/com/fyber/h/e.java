// Stand-in for the Fyber ad SDK: the ad request callback.
package com.fyber.h;

import android.content.Intent;

import com.fyber.ads.a_2;

public interface e {
    void onAdAvailable(Intent intent);

    void onAdNotAvailable(a_2 adFormat);

    void onRequestError(f requestError);
}
