package com.renvotix.instatracker.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;

/**
 * RatingPrompt
 */
public class RatingPrompt {

    // instance
    private static RatingPrompt instance;

    // context
    private Context context;

    // listener
    private RatingListener listener;

    // pauseTime / resumeTime
    private long pauseTime;
    private long resumeTime;

    /**
     * private constructor with context and listener
     * @param context
     * @param listener
     */
    private RatingPrompt(Context context, RatingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * static create with context and listener
     * @param context
     * @param listener
     * @return
     */
    public static RatingPrompt create(Context context, RatingListener listener) {
        // Each call replaces the shared instance. The caller must forward onPause/onResume to the
        // object returned here.
        instance = new RatingPrompt(context, listener);
        return instance;
    }

    /**
     * open play store
     */
    public void openPlayStore() {
        String appPackageName = context.getPackageName();

        final String googlePlayBaseUrl = "https://play.google.com/store/apps/details?id=";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayBaseUrl + appPackageName));
        context.startActivity(intent);

        // This is set only after startActivity returns. If no activity can handle the intent, the
        // exception escapes first and the flag stays unset.
        RatePreferences.getInstance(context).setRateClicked(true);
    }

    /**
     * onResume
     */
    public void onResume() {
        resumeTime = Calendar.getInstance().getTimeInMillis();

        // The flag is cleared before the listener runs, so one store visit triggers at most one
        // callback.
        if (RatePreferences.getInstance(context).isRateClicked()) {
            RatePreferences.getInstance(context).setRateClicked(false);
            // 15 * 1000 = 15000 ms. If onPause never ran, pauseTime is 0 and the long-pause branch
            // fires. Listener exceptions are caught and printed.
            try {
                // when back from Google Play Store and the time interval is more than 15 seconds, RatingListener.onReturnAfterLongPause will be triggered
                // otherwise, RatingListener.onReturnQuick will be triggered
                if (resumeTime - pauseTime > 15 * 1000) {
                    if (listener != null)
                        listener.onReturnAfterLongPause();
                } else {
                    if (listener != null)
                        listener.onReturnQuick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onPause
     */
    public void onPause() {
        pauseTime = Calendar.getInstance().getTimeInMillis();
    }
}
