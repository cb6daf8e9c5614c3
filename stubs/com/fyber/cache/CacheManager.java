// Stand-in for the Fyber ad SDK: the video cache's storage and index.
package com.fyber.cache;

import com.fyber.cache.internal.CacheIndex;
import com.fyber.cache.internal.CacheStorage;

public class CacheManager {
    CacheStorage storage = CacheStorage.EMPTY;
    CacheIndex index;
}
