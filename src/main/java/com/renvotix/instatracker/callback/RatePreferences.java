/*
 * A lazily created singleton: getInstance builds it on the first call from the application context
 * and returns the same object afterwards. The flag is stored under the key ISRateClick.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the "Rate" preferences file: whether the user left for the store to rate the
 * app (RatingPrompt sets it and clears it on return).
 */
public class RatePreferences {
    // instance
    private static RatePreferences instance;

    // preferences
    private SharedPreferences preferences;

    private RatePreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Rate", Context.MODE_PRIVATE);
    }

    public static RatePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new RatePreferences(context);
        }
        return instance;
    }

    public void setRateClicked(boolean clicked) {
        // apply writes to disk in the background, but isRateClicked sees the new value at once.
        preferences.edit().putBoolean("ISRateClick", clicked).apply();
    }

    public boolean isRateClicked() {
        // Defaults to false when the key was never written.
        return preferences.getBoolean("ISRateClick", false);
    }
}
