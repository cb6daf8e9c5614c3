/*
 * Forwards a click to the WhoViewAdapter's listener as onAction, the same call
 * WhoViewHeaderClickListener makes.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class WhoViewMoreClickListener implements View.OnClickListener {
    final WhoViewAdapter adapter;

    WhoViewMoreClickListener(WhoViewAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        adapter.listener.onAction();
    }
}
