/*
 * Static reader over a private SharedPreferences file that holds one JSON string under the key
 * IAP_BUY_INFO, which Gson parses into IapBuyInfo.
 */
package com.renvotix.instatracker.OldWhoView;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Reads the unlock tiers the old in-app store saved, so purchases made there stay unlocked.
 * init must run first (MainActivity does it in onCreate).
 */
public class IapBuyInfoStore {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context is used so the static field never holds an Activity.
        preferences = context.getApplicationContext().getSharedPreferences("IAP_BUY_INFO", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing was bought there.
     */
    public static IapBuyInfo loadIapBuyInfo() {
        String json = preferences.getString("IAP_BUY_INFO", "");
        // An absent or empty string gives null without calling Gson.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, IapBuyInfo.class);
    }
}
