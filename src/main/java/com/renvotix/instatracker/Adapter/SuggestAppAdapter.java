/*
 * Shows a list of GxTask entries as clickable rows, each with a rounded app icon and the app's
 * name. RecyclerView's create and bind calls forward to the public createSuggestAppViewHolder and
 * bindSuggestAppViewHolder. These inflate item_suggest_app and fill the holder from the task at
 * the row's position.
 */
package com.renvotix.instatracker.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.dialog.RoundedCornersTransformation;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class SuggestAppAdapter extends RecyclerView.Adapter {

    private ArrayList<GxTask> tasks;
    private LayoutInflater inflater;
    private Activity activity;

    SuggestAppItemListener listener;

    public void setListener(SuggestAppItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSuggestAppViewHolder((SuggestAppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSuggestAppViewHolder(parent, viewType);
    }

    public SuggestAppAdapter(Activity a, ArrayList<GxTask> list) {
        this.activity = a;
        this.tasks = list;
        // The inflater is built once from the activity and is reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    public SuggestAppViewHolder createSuggestAppViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_suggest_app, parent, false);

        return new SuggestAppViewHolder(this, v);
    }

    public void bindSuggestAppViewHolder(SuggestAppViewHolder holder, int position) {

        String icon = tasks.get(position).appIcon;
        String title = tasks.get(position).appName;

        // The placeholder shows until the icon loads, and then the rounded-corner transformation,
        // built with the value 5, is applied to the loaded image.
        Glide.with(activity)
                .load(icon)
                .placeholder(R.drawable.getx_media_place_holder)
                .transform(new RoundedCornersTransformation(activity,5))
                .into(holder.iv_icon);

        holder.tv_title.setText(title);
        // Each bind creates a new listener, which gets the adapter, the holder and the position
        // that row was bound at.
        holder.itemView.setOnClickListener(new SuggestAppClickListener(this, holder, position));

    }

    @Override
    public int getItemCount() {
        // A null task list gives zero rows instead of failing.
        return tasks == null ? 0 : tasks.size();
    }
}
