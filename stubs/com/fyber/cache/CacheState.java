// Stand-in for the Fyber ad SDK: the video cache's state.
package com.fyber.cache;

public enum CacheState {
    READY
}
