// Stand-in for the Supersonic ad SDK: the saved events URL and the general properties.
package com.supersonic.mediationsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.supersonic.mediationsdk.sdk.GeneralProperties;

import org.json.JSONObject;

public class SupersonicUtils {
    private static final String KEY_IS_EVENTS_URL = "default_is_events_url";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE);
    }

    public static String getDefaultISEventsURL(Context context, String defaultUrl) {
        return preferences(context).getString(KEY_IS_EVENTS_URL, defaultUrl);
    }

    public static void saveDefaultISEventsURL(Context context, String url) {
        preferences(context).edit().putString(KEY_IS_EVENTS_URL, url).apply();
    }

    public static JSONObject getGeneralProperties(Context context) {
        return GeneralProperties.getProperties().toJSON();
    }
}
