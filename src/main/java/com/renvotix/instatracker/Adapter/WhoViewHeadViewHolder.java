/*
 * Header holder for WhoViewAdapter. It stores the adapter, then binds the unlock button.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * Holder for the header row at position 0. ButterKnife.bind fills UnlockHeadBtn.
 */
class WhoViewHeadViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Owning WhoViewAdapter, assigned before binding and never reassigned.
	 */
	final WhoViewAdapter adapter;

	@Bind(R.id.Unlock_head_Btn)
	Button UnlockHeadBtn;

	public WhoViewHeadViewHolder(WhoViewAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		ButterKnife.bind(this, itemView);
	}
}
