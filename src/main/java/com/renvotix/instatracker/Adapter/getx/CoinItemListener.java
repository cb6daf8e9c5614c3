package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

/**
 * v is the clicked row container, not the row's root view.
 */
public interface CoinItemListener {
    void onItemClick(View v, int position);
}
