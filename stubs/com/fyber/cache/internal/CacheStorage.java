// Stand-in for the Fyber ad SDK: the video cache's storage; caching is never enabled.
package com.fyber.cache.internal;

import android.content.Context;

public class CacheStorage {
    public static final CacheStorage EMPTY = new CacheStorage();

    private CacheStorage() {
    }

    public CacheStorage(Context context) {
    }

    public boolean isEnabled() {
        return false;
    }
}
