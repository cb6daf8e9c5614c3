/*
 * A bare ViewHolder that wraps the zoom header container and caches no child views.
 */
package com.renvotix.instatracker.view.getX;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the pull-to-zoom header row.
 */
class ZoomHeaderHolder extends RecyclerView.ViewHolder {
    ZoomHeaderHolder(View itemView) {
        super(itemView);
    }
}
