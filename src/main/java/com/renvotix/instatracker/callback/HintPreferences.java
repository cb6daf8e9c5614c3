/*
 * Keeps two flags in the "Hint" preference file: whether the offer wall was clicked and whether
 * the hint was shown. ResumeTracker reads and sets them around a pause and resume. The singleton
 * is built on the first getInstance call and keeps only the application context.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class HintPreferences {
    // instance
    private static HintPreferences instance;
    private Context context;

    // preferences
    private SharedPreferences preferences;

    private HintPreferences(Context context) {
        this.context = context.getApplicationContext();
        preferences = getPreferences();

        // Both flags reset to false whenever the singleton is built, which is once per process.
        // Values stored in an earlier run are therefore lost on restart.
        preferences.edit().putBoolean("ISHint",false).apply();
        preferences.edit().putBoolean("ISClick",false).apply();
    }

    /**
     * get single instance
     * @param context
     * @return
     */
    public static HintPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new HintPreferences(context);
        }
        return instance;
    }

    /**
     * set whether the hint was shown
     * @param toggle
     */
    public void setHintShown(boolean toggle) {
        preferences.edit().putBoolean("ISHint",toggle).apply();
    }

    public void setOfferWallClicked(boolean toggle){
        preferences.edit().putBoolean("ISClick",toggle).apply();
        Log.d("aaa","setClick");
    }

    public boolean isOfferWallClicked(){
        return preferences.getBoolean("ISClick",false);
    }
    /**
     * get if hint showed
     * @return
     */
    public boolean isHintShown() {
        return preferences.getBoolean("ISHint", false);
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("Hint", Context.MODE_PRIVATE);
    }
}
