// Stand-in for the Fyber ad SDK: the video cache service; there are never videos to download.
package com.fyber.cache;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fyber.cache.internal.CacheSource;

public class CacheVideoDownloadService extends Service {
    CacheState cacheState;
    boolean isDownloading;
    Handler downloadHandler = new Handler(Looper.getMainLooper());
    StatusHandler statusHandler = new StatusHandler();

    static void startDownloads(CacheVideoDownloadService service) {
    }

    /** The kind of the active connection, null when there is none. */
    static CacheSource getConnectionSource(CacheVideoDownloadService service) {
        NetworkInfo info = ((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? CacheSource.WIFI : CacheSource.CELLULAR;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static class StatusHandler extends Handler {
        StatusHandler() {
            super(Looper.getMainLooper());
        }

        /** Nobody listens to the cache status in the stand-in. */
        void updateStatus() {
        }
    }
}
