// Stand-in for the Tapjoy ad SDK: a placement whose request succeeds with no content available.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestSuccess(TJPlacement.this);
            }
        });
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {
        // No content is ever available, so there is nothing to show.
    }
}
