/*
 * Callback for a tap on a grid cell, passing the tapped view and its adapter position.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

public interface VideoItemListener
{
    /**
     * Gets the tapped view and its position in the list.
     */
    void onItemClick(View view, int position);
}
