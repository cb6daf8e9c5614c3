/*
 * Shows a mixed list in a RecyclerView: each GxTask becomes an ad row, and any other item becomes
 * a buy row read as a BuyItem. getItemViewType picks the type from the item's class,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the row
 * according to the holder's class. Taps on buy rows reach the listener set by setListener through
 * ChooseBuyViewHolder, and taps on ad rows launch the first task through ChooseAdClickListener.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.Entity.getX.BuyItem;
import com.renvotix.instatracker.dialog.RoundedCornersTransformation;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class ChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ChooseBuyViewHolder reads this on each tap, so it can be set or replaced after the holders
     * exist; while it is null, taps on buy rows do nothing.
     */
    ItemClickListener listener;
    private ArrayList<Object> items;
    Context context;
    private LayoutInflater inflater;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means an ad row; an item of any other class gets type 0 and is later cast to
        // BuyItem.
        return items.get(position) instanceof GxTask ? 1 : 0;
    }

    public ChooseAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =
                    viewType == 1 ?
                            new ChooseAdViewHolder(this, inflater.inflate(R.layout.getx_ad_choose_item, parent, false)) :
                            new ChooseBuyViewHolder(this, inflater.inflate(R.layout.getx_choose_item, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class matches the item's class, because the holder was created from the
        // view type of this same position.
        if (holder instanceof ChooseBuyViewHolder) {
            ChooseBuyViewHolder buyViewHolder = (ChooseBuyViewHolder) holder;
            buyViewHolder.chooseButton.setText(((BuyItem) items.get(position)).getName());
            buyViewHolder.image.setImageResource(((BuyItem) items.get(position)).getResourceId());
        } else {
            GxTask model = (GxTask)items.get(position);
            ChooseAdViewHolder adHolder = (ChooseAdViewHolder) holder;
            colorFirstWord(model.appName, adHolder.title);
            adHolder.description.setText(model.appDesc);

            Glide.with(context)
                    .load(model.appIcon)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 8)})
                    .into(adHolder.icon);
            // A new listener is set on each bind; it holds no item, because it only launches the
            // first task.
            adHolder.layout.setOnClickListener(new ChooseAdClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Colors the text up to the first space; for example, "Get Coins" gives end 3 and colors
     * "Get", and text with no space is colored in full. A null view or empty text leaves the view
     * as it was.
     */
    private void colorFirstWord(String content, TextView textView) {
        if (textView != null && !TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            int end = content.indexOf(" ");
            if (end < 0) {
                end = content.length();
            }
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.getX_recommendationMajorText)), 0,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
