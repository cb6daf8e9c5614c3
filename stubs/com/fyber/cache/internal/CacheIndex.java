// Stand-in for the Fyber ad SDK: the video cache's index.
package com.fyber.cache.internal;

import android.content.Context;

public class CacheIndex {

    public CacheIndex(Context context) {
    }
}
