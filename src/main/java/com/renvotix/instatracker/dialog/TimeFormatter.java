/*
 * Turns a Unix time in seconds into a relative-time string measured against the current clock.
 */
package com.renvotix.instatracker.dialog;

import android.text.format.DateUtils;

public class TimeFormatter {

    /**
     * time is in seconds since the epoch, as the network sends created_at; e.g. "5 minutes ago".
     */
    public static String timeAgo(long time) {
        // Multiplying by 1000 converts seconds to milliseconds. MINUTE_IN_MILLIS makes minutes the
        // smallest unit shown.
        return DateUtils.getRelativeTimeSpanString(time * 1000, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
