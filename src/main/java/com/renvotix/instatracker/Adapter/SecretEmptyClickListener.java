/*
 * Click handler that holds a BuySercretFragmentAdapter; its onClick takes no action when the view
 * is tapped.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class SecretEmptyClickListener implements View.OnClickListener {
	final BuySercretFragmentAdapter adapter;

	SecretEmptyClickListener(BuySercretFragmentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

	}
}
