// Stand-in for the Fyber ad SDK: ad formats.
package com.fyber.ads;

import android.content.Intent;

public enum a_2 {
    OFFER_WALL, REWARDED_VIDEO, INTERSTITIAL;

    public static final String EXTRA_AD_FORMAT = "AD_FORMAT";

    /** The format an ad's intent is for. */
    public static a_2 a(Intent intent) {
        return valueOf(intent.getStringExtra(EXTRA_AD_FORMAT));
    }
}
