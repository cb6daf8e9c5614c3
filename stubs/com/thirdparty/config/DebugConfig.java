// Stands in for the unserved third-party config class com.thirdparty.config.DebugConfig: it keeps the debug switch.
package com.thirdparty.config;

public class DebugConfig {

    private static boolean debugEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
