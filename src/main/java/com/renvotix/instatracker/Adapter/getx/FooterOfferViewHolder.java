/*
 * Holds the child views of one row of FooterOfferAdapter, which can be a coin footer, an ad row or
 * an offer row. The constructor finds out which layout it was given by comparing itemView with the
 * adapter's footerView and adView, so the adapter must assign those fields before it creates the
 * holder. Only the fields of that layout are filled and the rest stay null; the footer gets none.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

public final class FooterOfferViewHolder extends RecyclerView.ViewHolder {

    final FooterOfferAdapter adapter;
    ImageView adIcon;
    TextView adTitle;
    TextView adDescription;
    LinearLayout adLayout;
    TextView amountText;
    TextView confirmText;
    TextView salesText;
    ImageView itemImage;
    ImageView bestDealBadge;
    /**
     * Holds the best-deal badge's swing while it runs, so the next bind of this holder can cancel
     * it.
     */
    ValueAnimator bestDealAnim;
    LinearLayout itemLayout;
    LinearLayout textLayout;

    public FooterOfferViewHolder(FooterOfferAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        if (itemView != adapter.footerView) {
            if (itemView == adapter.adView) {
                adIcon = (ImageView) itemView.findViewById(R.id.Iv_ad_icon);
                adTitle = (TextView) itemView.findViewById(R.id.Tv_ad_title);
                adDescription = (TextView) itemView.findViewById(R.id.Tv_ad_des);
                adLayout = (LinearLayout) itemView.findViewById(R.id.layout_ad_item);
            } else {
                amountText = (TextView) itemView.findViewById(R.id.buy_amount);
                confirmText = (TextView) itemView.findViewById(R.id.buy_confirm);
                salesText = (TextView) itemView.findViewById(R.id.buy_sales);
                itemImage = (ImageView) itemView.findViewById(R.id.buy_image_item);
                bestDealBadge = (ImageView) itemView.findViewById(R.id.best_deal);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_buy_item);
                textLayout = (LinearLayout) itemView.findViewById(R.id.Layout_buy_text);
            }
        }
    }
}
