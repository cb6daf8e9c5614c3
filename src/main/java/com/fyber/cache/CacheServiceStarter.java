/*
 * Lazily creates the manager's storage and index when storage still equals the EMPTY placeholder,
 * then starts the download service only if that storage reports itself enabled.
 */
package com.fyber.cache;

import android.content.Context;
import android.content.Intent;

import com.fyber.cache.internal.CacheIndex;
import com.fyber.cache.internal.CacheStorage;
import com.fyber.utils.Logger;

final class CacheServiceStarter implements Runnable {

    final CacheManager manager;
    final Context context;

    CacheServiceStarter(CacheManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        // Storage and index are replaced together with the given context; later runs find a
        // non-EMPTY storage and reuse both.
        if (this.manager.storage.equals(CacheStorage.EMPTY)) {
            this.manager.storage = new CacheStorage(context);
            this.manager.index = new CacheIndex(context);
        }

        if (this.manager.storage.isEnabled()) {
            final Intent intent = new Intent(context, CacheVideoDownloadService.class);
            context.startService(intent);
        } else {
            Logger.info("FybCacheManager", "Cache is not enabled.");
        }
    }
}
