/*
 * Holds the views of one ad row in OfferAdapter: the icon, title, description and clickable
 * container, each looked up by id once when the holder is built.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class OfferAdViewHolder extends RecyclerView.ViewHolder {

    final OfferAdapter adapter;
    ImageView icon;
    TextView title;
    TextView description;
    LinearLayout layout;

    /**
     * OfferAdapter builds this holder for both task view types, 0 and 2.
     */
    public OfferAdViewHolder(OfferAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        icon = (ImageView) itemView.findViewById(R.id.Iv_ad_icon);
        title = (TextView) itemView.findViewById(R.id.Tv_ad_title);
        description = (TextView) itemView.findViewById(R.id.Tv_ad_des);
        layout = (LinearLayout) itemView.findViewById(R.id.layout_ad_item);
    }
}
