/*
 * Looks up the views of one coin row and forwards taps on the row container to the adapter's
 * listener, together with the row's current position.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class CoinViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView coinIcon;
    ImageView statusFlag;
    TextView titleText;
    TextView rewardText;
    RelativeLayout container;
    LinearLayout rewardLayout;
    final CoinAdapter adapter;

    public CoinViewHolder(CoinAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        coinIcon = (ImageView) itemView.findViewById(R.id.Iv_get_coin);
        statusFlag = (ImageView)itemView.findViewById(R.id.Iv_status_flag);
        titleText = (TextView) itemView.findViewById(R.id.Tv_get_coin);
        container = (RelativeLayout) itemView.findViewById(R.id.Rl_get_coin);
        container.setOnClickListener(this);
        rewardLayout = (LinearLayout)itemView.findViewById(R.id.layout_coin_reward);
        // The reward row starts hidden; bindCoinViewHolder shows it only for panels with a nonzero
        // reward.
        rewardLayout.setVisibility(View.GONE);
        rewardText = (TextView)itemView.findViewById(R.id.Tv_reward_amount);
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, so the reported index follows the row's current
            // place. Nothing happens if no listener was set.
            int position = getPosition();
            adapter.listener.onItemClick(v, position);
        }
    }
}
