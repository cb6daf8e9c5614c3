/*
 * RecyclerView adapter with a single row type that lists GxTask offers. Each row shows the app
 * name, the description, a rounded icon and the reward. Clicks are handled in BigOfferViewHolder,
 * which reads the listener field set here.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.dialog.RoundedCornersTransformation;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class BigOfferAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<GxTask> items;
    private LayoutInflater inflater;
    /**
     * Package-visible so BigOfferViewHolder can read it; if it stays null, taps are ignored.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BigOfferAdapter(Context context, ArrayList<GxTask> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BigOfferViewHolder createBigOfferViewHolder(ViewGroup parent, int viewType) {
        return new BigOfferViewHolder(this, inflater.inflate(R.layout.getx_big_offer_item, parent, false));
    }

    public void bindBigOfferViewHolder(BigOfferViewHolder holder, int position) {
        GxTask task = items.get(position);
        holder.name.setText(task.appName);
        holder.tip.setText(task.appDesc);
        // The placeholder shows while the icon loads, and the corner transformation is built with
        // a radius argument of 5.
        Glide.with(context).load(task.appIcon).placeholder(R.drawable.getx_media_place_holder)
                .transform(new RoundedCornersTransformation(context,5)).into(holder.image);
        // reward is turned into text with String.valueOf, so the button shows the bare number.
        holder.confirmButton.setText(String.valueOf(task.reward));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBigOfferViewHolder((BigOfferViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBigOfferViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }
}
