/*
 * Reacts to status codes posted to the download service on the given looper, updating the
 * service's cache state and its status handler. Code 10 marks the cache READY, starts downloads
 * unless some are already running and forwards 10 to the status handler; 100 refreshes status and
 * stops the service; 300 only refreshes status.
 */
package com.fyber.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles the status messages of the {@link CacheVideoDownloadService}.
 */
final class CacheServiceHandler extends Handler {

    final CacheVideoDownloadService service;

    public CacheServiceHandler(CacheVideoDownloadService service, Looper mainLooper) {
        super(mainLooper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes other than 10, 100 and 300 match no case and are ignored.
        switch (msg.what)
        {
            case 10:
                service.cacheState = CacheState.READY;
                updateCacheState();

                // The check on isDownloading keeps a repeated ready message from starting
                // downloads while a run is already in progress.
                if (!service.isDownloading) {
                    CacheVideoDownloadService.startDownloads(service);
                }
                service.statusHandler.sendEmptyMessage(10);
                break;
            case 100: {
                updateCacheState();
                service.stopSelf();
                break;
            }
            case 300: {
                updateCacheState();
                break;
            }
        }
    }

    /**
     * Refreshes the status handler's view of the service, doing nothing when that handler is null.
     */
    private void updateCacheState() {
        if(service.statusHandler != null) {
            service.statusHandler.updateStatus();
        }
    }
}
