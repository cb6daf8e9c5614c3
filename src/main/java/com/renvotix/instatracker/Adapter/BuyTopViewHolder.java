/*
 * Row holder with the same five views as BuySecretViewHolder but no adapter reference. The
 * constructor binds them by id through BuyTopViewHolder$$ViewBinder.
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

class BuyTopViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.buy_pic_Iv)
    ImageView buyPicIv;
    @Bind(R.id.buy_des_Tv)
    TextView buyDesTv;
    @Bind(R.id.buy_amount)
    TextView buyAmount;
    @Bind(R.id.coin_button_layout)
    RelativeLayout coinButtonLayout;
    @Bind(R.id.buy_whole_layout)
    LinearLayout buyWholeLayout;

    public BuyTopViewHolder(View itemView) {
        super(itemView);
        // Binding here fills every field once per holder, so recycled rows reuse the views without
        // new lookups.
        ButterKnife.bind(this, itemView);
    }
}
