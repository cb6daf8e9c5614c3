/*
 * Holds the views of one offer row for BuyCoinAdapter, found by id once when the holder is
 * created. Besides views it keeps bestDealAnim, the swinging animation started for a best-deal
 * row, so the next bind of this recycled holder can cancel it before reusing the badge.
 */
package com.renvotix.instatracker.Adapter;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class BuyCoinViewHolder extends RecyclerView.ViewHolder {
	final BuyCoinAdapter adapter;

	TextView amountText;
	TextView confirmText;
	TextView salesText;
	ImageView image;
	ImageView bestDealBadge;
	/**
	 * Null until a best-deal offer is first bound to this holder.
	 */
	ValueAnimator bestDealAnim;
	LinearLayout itemLayout;
	LinearLayout textLayout;

	public BuyCoinViewHolder(BuyCoinAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		amountText = (TextView) itemView.findViewById(R.id.buy_amount);
		confirmText = (TextView) itemView.findViewById(R.id.buy_confirm);
		salesText = (TextView) itemView.findViewById(R.id.buy_sales);
		image = (ImageView) itemView.findViewById(R.id.buy_image_item);
		bestDealBadge = (ImageView) itemView.findViewById(R.id.best_deal);
		itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_buy_item);
		textLayout = (LinearLayout) itemView.findViewById(R.id.Layout_buy_text);
	}
}
