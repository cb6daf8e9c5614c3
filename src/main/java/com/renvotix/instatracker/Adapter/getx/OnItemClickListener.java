/*
 * A callback that receives a clicked view and its position in the list.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
