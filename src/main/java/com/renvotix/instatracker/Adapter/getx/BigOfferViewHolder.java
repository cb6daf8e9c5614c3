/*
 * Holds the views of one offer row and routes taps on the row container to the adapter's listener.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class BigOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    LinearLayout container;
    ImageView image;
    TextView name, tip, confirmButton;
    final BigOfferAdapter adapter;

    public BigOfferViewHolder(BigOfferAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = (LinearLayout) itemView.findViewById(R.id.Layout_big_offer);
        image = (ImageView) itemView.findViewById(R.id.Iv_big_image);
        name = (TextView) itemView.findViewById(R.id.TV_big_name);
        tip = (TextView) itemView.findViewById(R.id.TV_big_tip);
        confirmButton = (TextView) itemView.findViewById(R.id.Tv_big_confirm);
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, so it matches the row's current place even after
            // items move. If no listener is set, the tap does nothing.
            int position = getPosition();
            adapter.listener.onItemClick(v, position);
        }
    }
}
