/*
 * Renders a purchase list in which the row at each index pairs titles[i] with offers[i] and shows
 * that offer's coin price. Each of the first three rows gets its own background and image. Binding
 * first puts every row in the purchasable state, and then showAlreadyBought overrides it when the
 * current user's flags already cover that tier. getItemCount counts only titles, so offers must
 * hold at least as many entries or offers.get throws.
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

public class BuyTopFragmentAdapter extends RecyclerView.Adapter<BuyTopViewHolder> {
    private Context context;
    private ArrayList<String> titles;
    private ArrayList<GxOffer> offers;
    private LayoutInflater inflater;
    /**
     * Package-visible and never read inside this class; the click listeners built during binding
     * are given the adapter itself, not this field.
     */
    BuyClickListener listener;

    public void setListener(BuyClickListener listener) {
        this.listener = listener;
    }

    public BuyTopFragmentAdapter(Context context, ArrayList<String> titles,
                                 ArrayList<GxOffer> offers) {
        this.context = context;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
        this.offers = offers;
    }


    @Override
    public BuyTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.buy_fragment_item, parent, false);
        return new BuyTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyTopViewHolder holder, int position) {
        // The buy_unlock resource is a format string, and the row's title fills its placeholder.
        String title = String.format(context.getResources().getString(R.string.buy_unlock), titles.get(position));
        GxOffer offer = offers.get(position);
        // A null offer leaves the amount text unset, yet the click listener below is still built
        // with that null offer.
        if (offer != null) {
            holder.buyAmount.setText(String.valueOf(offer.coins));
        }
        holder.buyDesTv.setText(title);
        // These resets matter because holders are recycled: a holder that last showed a bought row
        // would otherwise stay dimmed, without its button, and with the empty listener.
        holder.coinButtonLayout.setVisibility(View.VISIBLE);
        // Alpha is on a 0–255 scale, so 255 is fully opaque; showAlreadyBought lowers it to 150,
        // about 59%.
        holder.buyPicIv.setAlpha(255);
        holder.buyDesTv.setTextColor(context.getResources().getColor(R.color.text_dark_color));
        holder.buyWholeLayout.setOnClickListener(new BuyTopClickListener(this, offer));

        // A higher tier already bought also covers the lower ones
        if (position == 0) {
            holder.buyWholeLayout.setBackgroundResource(R.drawable.buy_item_title_bg_yellow);
            holder.buyPicIv.setImageResource(R.mipmap.popup_secrect_top10);
            // Example: a user with only isWhoviewTop20 set sees rows 0 and 1 as bought, while row
            // 2 stays purchasable.
            if (AccountManager.getCurrentUser().isWhoviewTop10 || AccountManager.getCurrentUser().isWhoviewTop20 || AccountManager.getCurrentUser().isWhoviewTop200)
                showAlreadyBought(holder);
        } else if (position == 1) {
            holder.buyWholeLayout.setBackgroundResource(R.drawable.buy_item_title_bg_orange);
            holder.buyPicIv.setImageResource(R.mipmap.popup_secrect_top20);
            if (AccountManager.getCurrentUser().isWhoviewTop20 || AccountManager.getCurrentUser().isWhoviewTop200)
                showAlreadyBought(holder);
        } else if (position == 2) {
            holder.buyWholeLayout.setBackgroundResource(R.drawable.buy_item_title_bg_pink);
            holder.buyPicIv.setImageResource(R.mipmap.popup_secrect_top200);
            if (AccountManager.getCurrentUser().isWhoviewTop200)
                showAlreadyBought(holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null titles list yields an empty list instead of a NullPointerException.
        return titles == null ? 0 : titles.size();
    }

    /**
     * Must run after the base setup in onBindViewHolder, since it overwrites that setup's alpha,
     * colour, visibility, text and listener.
     */
    public void showAlreadyBought(BuyTopViewHolder holder) {
        holder.buyPicIv.setAlpha(150);
        holder.buyDesTv.setTextColor(context.getResources().getColor(R.color.trans_text_dark_color));
        holder.coinButtonLayout.setVisibility(View.GONE);
        holder.buyDesTv.setText(R.string.already_buy);
        holder.buyWholeLayout.setOnClickListener(new BuyTopEmptyClickListener(this));
    }
}
