/*
 * Holds the child views of one offer row in OfferAdapter, each looked up by id once; OfferAdapter
 * creates this holder only for view type 1.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class OfferViewHolder extends RecyclerView.ViewHolder {

    final OfferAdapter adapter;
    TextView amountText;
    TextView confirmText;
    TextView salesText;
    ImageView itemImage;
    ImageView bestDealBadge;
    /**
     * Holds the best-deal badge's running swing, so the next bind of this holder can cancel it
     * before the row is reused.
     */
    ValueAnimator bestDealAnim;
    LinearLayout itemLayout;
    LinearLayout textLayout;

    public OfferViewHolder(OfferAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        amountText = (TextView) itemView.findViewById(R.id.buy_amount);
        confirmText = (TextView) itemView.findViewById(R.id.buy_confirm);
        salesText = (TextView) itemView.findViewById(R.id.buy_sales);
        itemImage = (ImageView) itemView.findViewById(R.id.buy_image_item);
        bestDealBadge = (ImageView) itemView.findViewById(R.id.best_deal);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_buy_item);
        textLayout = (LinearLayout) itemView.findViewById(R.id.Layout_buy_text);
    }
}
