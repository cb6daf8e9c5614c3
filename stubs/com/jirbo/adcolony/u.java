// Stand-in for the AdColony ad SDK: no zone ever has an ad, so its listeners are never called and d(zone) answers "off".
package com.jirbo.adcolony;

import android.app.Activity;

public class u {

    public static void a(Activity activity, String clientOptions, String appId, String zoneId) {
    }

    public static void a(String customId) {
    }

    public static void a(ab availabilityListener) {
    }

    public static void a(az rewardListener) {
    }

    public static void a(Activity activity) {
    }

    public static void c() {
    }

    /** The zone's status; never "active", as no ad is ever available. */
    public static String d(String zoneId) {
        return "off";
    }
}
