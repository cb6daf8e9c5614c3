/*
 * Handles a tap on an ad row of FooterOfferAdapter by launching the first task through
 * TaskLauncher with the adapter's context.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

import com.tornedex.getxapi.util.TaskLauncher;

class FooterAdClickListener implements View.OnClickListener {

    final FooterOfferAdapter adapter;

    FooterAdClickListener(FooterOfferAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        TaskLauncher.launchFirstTask(adapter.context);
    }
}
