// Stand-in for the Immersion haptic media SDK: receives the result of a haptic URL check.
package com.immersion.hapticmediasdk;

public class d_2 {
    private int urlResponseCode;

    /** Records the HTTP status the URL check got. */
    public static void a(d_2 receiver, int responseCode) {
        receiver.urlResponseCode = responseCode;
    }
}
