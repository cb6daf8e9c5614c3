/*
 * RecyclerView adapter for the unlock offers. Row i pairs titles[i] with offers[i], shows the coin
 * price and a formatted description, and rows 0 to 2 get the top10, top20 and top200 images and
 * backgrounds. A row whose tier the current user already owns, or a higher one, is greyed out and
 * loses its price button. Its SecretBuyClickListener is also swapped for a
 * SecretEmptyClickListener.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornedex.getxapi.models.GxOffer;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class BuySercretFragmentAdapter extends RecyclerView.Adapter<BuySecretViewHolder> {

    private Context context;
    private ArrayList<String> titles;
    private LayoutInflater inflater;
    private ArrayList<GxOffer> offers;
    BuyClickListener listener;

    public void setListener(BuyClickListener listener) {
        this.listener = listener;
    }

    /**
     * titles and offers are read at the same position, so offers needs at least as many entries as
     * titles.
     */
    public BuySercretFragmentAdapter(Context context, ArrayList<String> titles, ArrayList<GxOffer> offers) {
        this.context = context;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
        this.offers = offers;
    }

    @Override
    public BuySecretViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuySecretViewHolder(this, inflater.inflate(R.layout.buy_fragment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BuySecretViewHolder holder, int position) {
        // buy_unlock is a format string, and the row's title fills its placeholder.
        final String title = String.format(context.getResources().getString(R.string.buy_unlock), titles.get(position));

        final GxOffer gxOffer = offers.get(position);
        // A null offer skips the price text but still gets a SecretBuyClickListener holding null.
        if (gxOffer != null) {
            holder.buyAmount.setText(String.valueOf(gxOffer.coins));
        }
        holder.buyDesTv.setText(title);
        // Reset on every bind because showPurchasedState changes them and rows are recycled.
        holder.coinButtonLayout.setVisibility(View.VISIBLE);
        holder.buyPicIv.setAlpha(255);
        holder.buyDesTv.setTextColor(context.getResources().getColor(R.color.text_dark_color));
        holder.buyWholeLayout.setOnClickListener(new SecretBuyClickListener(this, gxOffer));

        // Example: a user with isAdmirerTop20 sees rows 0 and 1 as purchased and row 2 still for
        // sale, since each row also counts the higher tiers.
        if (position == 0) {
            holder.buyWholeLayout.setBackgroundResource(R.drawable.buy_item_title_bg_yellow);
            holder.buyPicIv.setImageResource(R.mipmap.popup_view_top10);
            if (AccountManager.getCurrentUser().isAdmirerTop10 || AccountManager.getCurrentUser().isAdmirerTop20||AccountManager.getCurrentUser().isAdmirerTop200) {
                showPurchasedState(holder);
            }
        } else if (position == 1) {
            holder.buyWholeLayout.setBackgroundResource(R.drawable.buy_item_title_bg_orange);
            holder.buyPicIv.setImageResource(R.mipmap.popup_view_top20);
            if (AccountManager.getCurrentUser().isAdmirerTop20 || AccountManager.getCurrentUser().isAdmirerTop200) {
                showPurchasedState(holder);
            }
        } else if (position == 2) {
            holder.buyWholeLayout.setBackgroundResource(R.drawable.buy_item_title_bg_pink);
            holder.buyPicIv.setImageResource(R.mipmap.popup_view_top200);
            if (AccountManager.getCurrentUser().isAdmirerTop200) {
                showPurchasedState(holder);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count follows titles only, and a null titles list gives an empty list.
        return titles == null ? 0 : titles.size();
    }


    /**
     * The resets in onBindViewHolder undo these changes when the holder is rebound to another row.
     */
    public void showPurchasedState(BuySecretViewHolder holder) {
        holder.buyPicIv.setAlpha(150);
        holder.buyDesTv.setTextColor(context.getResources().getColor(R.color.trans_text_dark_color));
        holder.coinButtonLayout.setVisibility(View.GONE);
        holder.buyDesTv.setText(R.string.already_buy);
        // Replaces the SecretBuyClickListener set in onBindViewHolder.
        holder.buyWholeLayout.setOnClickListener(new SecretEmptyClickListener(this));
    }
}
