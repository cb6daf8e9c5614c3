/*
 * Click handler that holds a BuyTopFragmentAdapter; its onClick takes no action when the view is
 * tapped.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class BuyTopEmptyClickListener implements View.OnClickListener {
	final BuyTopFragmentAdapter adapter;

	BuyTopEmptyClickListener(BuyTopFragmentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

	}
}
