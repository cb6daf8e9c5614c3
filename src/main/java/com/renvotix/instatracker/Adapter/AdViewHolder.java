/*
 * Holds the views of one ad row for BuyCoinAdapter, found by id once when the holder is created so
 * each bind can set the icon, title and description directly. The layout view is the one that
 * receives the row's AdClickListener.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class AdViewHolder extends RecyclerView.ViewHolder {
	final BuyCoinAdapter adapter;

	ImageView icon;
	TextView titleText;
	TextView descriptionText;
	LinearLayout layout;


	public AdViewHolder(BuyCoinAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		icon = (ImageView) itemView.findViewById(R.id.Iv_ad_icon);
		titleText = (TextView) itemView.findViewById(R.id.Tv_ad_title);
		descriptionText = (TextView) itemView.findViewById(R.id.Tv_ad_des);
		layout = (LinearLayout) itemView.findViewById(R.id.layout_ad_item);
	}
}
