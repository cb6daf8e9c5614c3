/*
 * Forwards a click on the header to the WhoViewAdapter's listener as an onAction call with no
 * arguments.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class WhoViewHeaderClickListener implements View.OnClickListener {
    final WhoViewAdapter adapter;

    WhoViewHeaderClickListener(WhoViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAction();
    }
}
