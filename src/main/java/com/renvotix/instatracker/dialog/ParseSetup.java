/*
 * A static gate around the Parse SDK. initParse configures Parse at most once per process, and
 * only when the server property is set. setUserId writes to the current installation only after
 * that has succeeded.
 */
package com.renvotix.instatracker.dialog;

import android.app.Application;
import android.text.TextUtils;

import com.parse.Parse;
import com.parse.ParseInstallation;

/**
 * Parse backend of the app. Its server URL is the system property tracker.parse.url; the code
 * names no Parse server, so without the property Parse stays off and setUserId does nothing.
 */
public class ParseSetup {

    private static final String APPLICATION_ID = "YOUR_PARSE_APP_ID";

    private static boolean initialized;

    public static void initParse(Application application) {
        String server = System.getProperty("tracker.parse.url");
        // Parse can be initialised once per process.
        if (initialized || TextUtils.isEmpty(server)) {
            return;
        }
        Parse.initialize(new Parse.Configuration.Builder(application)
                .applicationId(APPLICATION_ID)
                .server(server)
                .build());
        // The flag is set only after initialize returns, so an initialize that throws leaves
        // setUserId disabled.
        initialized = true;
    }

    /**
     * Tags this installation with the user id, so the backend can reach the user.
     */
    public static void setUserId(String userId) {
        if (!initialized) {
            return;
        }
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("userId", userId);
        // The save is asynchronous, so the call returns before the backend has the value.
        installation.saveInBackground();
    }
}
