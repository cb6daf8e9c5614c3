/*
 * RecyclerView adapter for the free-coin panel list, where every panel becomes one row. Each row
 * gets a title and icon picked from the panel's kind, an optional reward line and an optional hot
 * or new badge. Rows are created and bound through CoinViewHolder, which reports taps to the
 * listener set here.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornedex.getxapi.models.GxFreeCoinPanel;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class CoinAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<GxFreeCoinPanel> coins;
    private LayoutInflater inflater;
    /**
     * Package-visible so CoinViewHolder can read it on click; when it is null, taps do nothing.
     */
    CoinItemListener listener;

    public void setListener(CoinItemListener listener) {
        this.listener = listener;
    }

    public CoinAdapter(Context context, ArrayList<GxFreeCoinPanel> coins) {
        this.coins = coins;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CoinViewHolder createCoinViewHolder(ViewGroup parent, int viewType) {
        return new CoinViewHolder(this, inflater.inflate(R.layout.getx_get_coin_item, parent, false));
    }

    public void bindCoinViewHolder(CoinViewHolder holder, int position) {
        GxFreeCoinPanel coinPanel = coins.get(position);
        holder.titleText.setText(getCoinTitle(coinPanel));
        holder.coinIcon.setImageResource(getCoinIcon(coinPanel));
        // Holders are reused, so the badge is hidden first; otherwise a badge left from a panel
        // bound earlier could stay on this row.
        holder.statusFlag.setVisibility(View.GONE);
        // A nonzero reward shows the reward row, with the amount formatted into
        // getx_free_coin_reward; a zero reward hides it.
        if(coinPanel.reward != 0){
            holder.rewardLayout.setVisibility(View.VISIBLE);
            holder.rewardText.setText(String.format(context.getString(R.string.getx_free_coin_reward),coinPanel.reward));
        } else {
            holder.rewardLayout.setVisibility(View.GONE);
        }
        // The new check runs after the hot check, so a panel flagged both ways ends up with the
        // new badge.
        if (coinPanel.isHot()) {
            holder.statusFlag.setImageResource(R.mipmap.getx_offer_righttop_hot);
            holder.statusFlag.setVisibility(View.VISIBLE);
        }
        if (coinPanel.isNew()) {
            holder.statusFlag.setImageResource(R.mipmap.getx_offer_righttop_new);
            holder.statusFlag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCoinViewHolder((CoinViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCoinViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return coins == null ? 0 : coins.size();
    }

    /**
     * Checks the panel kinds in a fixed order and returns the string for the first match, so a
     * panel flagged as more than one kind takes the earliest. For example, a panel that is both
     * spin and Tapjoy gets the spin title. If no kind matches, the panel's own name is used.
     */
    private String getCoinTitle(GxFreeCoinPanel panel) {
        return (panel.isRateUs()) ? context.getResources().getString(R.string.getx_Rate_coin) :
                (panel.isSpin()) ? context.getResources().getString(R.string.getx_Spin_coin) :
                        (panel.isSelfOfferWall()) ? context.getResources().getString(R.string.getx_offer_coin) :
                                (panel.isSupersonic()) ? context.getResources().getString(R.string.getx_Super_coin) :
                                        (panel.isFyber()) ? context.getResources().getString(R.string.getx_Fyber_coin) :
                                                (panel.isTapjoy()) ? context.getResources().getString(R.string.getx_Tapjoy_coin) :
                                                        (panel.isNativex()) ? context.getResources().getString(R.string.getx_Native_coin) :
                                                                (panel.isAdcolony()) ? context.getResources().getString(R.string.getx_Watch_coin) :
                                                                        panel.name;
    }

    /**
     * Uses the same check order as getCoinTitle, so title and icon always describe the same kind.
     * A panel with no matching kind gets the launcher icon.
     */
    private int getCoinIcon(GxFreeCoinPanel panel) {
        return (panel.isRateUs()) ? R.mipmap.getx_offer_rate_us :
                (panel.isSpin()) ? R.mipmap.getx_offer_spin :
                        (panel.isSelfOfferWall()) ? R.mipmap.getx_offer_bigoffer :
                                (panel.isSupersonic()) ? R.mipmap.getx_offer_supersonic :
                                        (panel.isFyber()) ? R.mipmap.getx_offer_fyber :
                                                (panel.isTapjoy()) ? R.mipmap.getx_offer_tapjoy :
                                                        (panel.isNativex()) ? R.mipmap.getx_offer_nativex :
                                                                (panel.isAdcolony()) ? R.mipmap.getx_offer_watch_video : R.mipmap.ic_launcher;
    }
}
