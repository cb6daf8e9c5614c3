// Stand-in for the Fyber ad SDK: its logging switch.
package com.fyber.utils;

public class a_2 {
    private static boolean logging;

    public static void a(boolean enabled) {
        logging = enabled;
    }
}
