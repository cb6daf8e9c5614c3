package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

/**
 * Receives the clicked cell's root view and its position at click time.
 */
public interface MediaItemListener {

    void onItemClick(View v, int position);
}
