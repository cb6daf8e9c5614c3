/*
 * Reads the installed version code through the package manager, using the app's own package name,
 * on every call without caching.
 */
package com.tornedex.getxapi;

import android.content.Context;
import android.content.pm.PackageManager;

class AppUtil {

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
