/*
 * Ranked row holder for WhoViewAdapter. It stores the adapter, binds eight views by id and
 * consumes long presses on the row. Its fields are the same as SecretItemViewHolder's.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for a ranked user row, created for every position except 0.
 */
class WhoViewItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
	final WhoViewAdapter adapter;

	@Bind(R.id.rank_Tv)
	TextView rankTv;
	@Bind(R.id.iv_profile_whoview)
	CircleImageView ivProfileWhoview;
	@Bind(R.id.whoview_name_Tv)
	TextView whoviewNameTv;
	@Bind(R.id.whoview_account_Tv)
	TextView whoviewAccountTv;
	@Bind(R.id.go_text_Tv)
	TextView goTextTv;
	@Bind(R.id.go_arrow_Iv)
	ImageView goArrowIv;
	@Bind(R.id.view_layout)
	LinearLayout viewLayout;
	/**
	 * Typed RelativeLayout despite its name, so it holds a layout, not a Button.
	 */
	@Bind(R.id.button_layout)
	RelativeLayout button;

	public WhoViewItemViewHolder(WhoViewAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		ButterKnife.bind(this, itemView);
		// onLongClick returns true, so a long press on the row is consumed and goes no further.
		itemView.setOnLongClickListener(this);
	}

	@Override
	public boolean onLongClick(View view) {

		// Because true is returned, a click listener on the row, if one is set, doesn't also fire
		// when the long press is released.
		return true;
	}
}
