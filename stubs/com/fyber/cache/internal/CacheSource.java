// Stand-in for the Fyber ad SDK: the connection a download uses.
package com.fyber.cache.internal;

public enum CacheSource {
    WIFI, CELLULAR
}
