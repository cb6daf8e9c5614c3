/*
 * Callback that receives the clicked item's view and its list position.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

public interface SuggestAppItemListener {
    void onItemClick(View v, int position);
}
