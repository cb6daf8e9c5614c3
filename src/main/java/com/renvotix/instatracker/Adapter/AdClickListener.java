/*
 * Click handler for ad rows in BuyCoinAdapter: each click passes the adapter's context to
 * TaskLauncher.launchFirstTask, whichever row was tapped.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

import com.tornedex.getxapi.util.TaskLauncher;

class AdClickListener implements View.OnClickListener {
	final BuyCoinAdapter adapter;

	AdClickListener(BuyCoinAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TaskLauncher.launchFirstTask(adapter.context);
	}
}
