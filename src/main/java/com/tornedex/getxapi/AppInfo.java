/*
 * Supplies the values sent with each request. appVersion and language are read from the Context on
 * every call, so a changed locale shows up in the next request. platform alone is held in a static
 * field.
 */
package com.tornedex.getxapi;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * App and device values sent with every request; none of them is ever null.
 */
class AppInfo {
    // Set by GxClient.configure.
    static String platform = "";

    /**
     * A package that cannot be found and a package with no version name both give "".
     */
    static String appVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Reads the locale from the current configuration; a null locale gives "".
     */
    static String language(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getLanguage();
    }

    // The app keeps no page to resume, so the settings request asks for none.
    static String nextPage(Context context) {
        return "";
    }
}
