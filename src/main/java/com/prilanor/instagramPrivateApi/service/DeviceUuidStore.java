/*
 * Keeps one device id in private shared preferences, creating a random uppercase UUID the first
 * time it is asked for and reusing it until cleared. init must run before getDeviceUuid, which
 * reads prefs without a null check.
 */
package com.prilanor.instagramPrivateApi.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class DeviceUuidStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("com.prilanor.instagramPrivateApi", Context.MODE_PRIVATE);
    }

    public static String getDeviceUuid() {
        String uuid = prefs.getString("com.prilanor.instagramPrivateApi/PREFERENCE_UUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().toUpperCase(Locale.US);
            prefs.edit().putString("com.prilanor.instagramPrivateApi/PREFERENCE_UUID", uuid).apply();
        }
        return uuid;
    }

    public static void clearDeviceUuid() {
        // Does nothing before init; after a clear, the next getDeviceUuid stores a fresh id.
        if (prefs != null) prefs.edit().remove("com.prilanor.instagramPrivateApi/PREFERENCE_UUID").apply();
    }

    /**
     * Returns a new id in the same format without storing it.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().toUpperCase(Locale.US);
    }
}
