/*
 * Shows a one-time offer wall message when the user comes back to an activity. onPause records the
 * time. onResume checks HintPreferences: if the offer wall was clicked and the hint not yet shown,
 * it marks the hint shown and clears the click flag. It then shows a SweetAlerts success dialog
 * when more than three seconds passed since the pause. create replaces the static instance on each
 * call and binds it to one activity.
 */
package com.renvotix.instatracker.callback;

import android.app.Activity;
import android.util.Log;

import com.renvotix.instatracker.dialog.SweetAlerts;
import com.whoseries.profileviewer.R;

import java.util.Calendar;

/**
 * ResumeTracker
 */
public class ResumeTracker {
    // instance
    private static ResumeTracker instance;
    // context
    private Activity activity;

    // pauseTime / resumeTime
    private long pauseTime;
    private long resumeTime;

    /**
     * private constructor with activity
     * @param activity
     */
    private ResumeTracker(Activity activity) {
        this.activity = activity;
    }

    /**
     * static create with activity
     * @param activity
     * @return
     */
    public static ResumeTracker create(Activity activity) {
        instance = new ResumeTracker(activity);
        return instance;
    }


    /**
     * onResume
     */
    public void onResume() {
        resumeTime = Calendar.getInstance().getTimeInMillis();
        Log.d("aaa","resume:" + resumeTime);
        // The hint is marked shown before the time check, so a quick return still uses up the
        // one-time message.
        if (HintPreferences.getInstance(activity).isOfferWallClicked() && !HintPreferences.getInstance(activity).isHintShown()) {
            HintPreferences.getInstance(activity).setHintShown(true);
            HintPreferences.getInstance(activity).setOfferWallClicked(false);
            try {
                // pauseTime is 0 if onPause never ran, which makes the gap large and shows the
                // dialog.
                long time = resumeTime - pauseTime;
                Log.d("aaa","间隔"+time);
                // For example, a pause at 10000 ms and a resume at 14500 ms give 4500, above 3000,
                // so the dialog shows; a gap of 2000 would not.
                if (time > 3 * 1000) {
                    // The message is the offer wall string followed by one character built from a
                    // Unicode code point.
                    SweetAlerts.showSuccess(activity,"",activity.getString(R.string.getx_msg_offer_wall)+new String(Character.toChars(0x1f44d)),"");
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
        Log.d("aaa","pause:"+pauseTime);
    }
}
