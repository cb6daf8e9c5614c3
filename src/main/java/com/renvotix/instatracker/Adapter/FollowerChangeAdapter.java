/*
 * Lists follower-relation rows, each with a type label, a count and an optional rise-or-fall
 * marker. A single loaded flag is shared by all rows and decides whether each row shows its count
 * or a loading indicator. setLoaded only changes the field; rows pick up the new value when they
 * are next bound, so the caller must trigger a rebind for it to show.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvotix.instatracker.Entity.Relation;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class FollowerChangeAdapter extends RecyclerView.Adapter<FollowerChangeViewHolder> {
    /**
     * One flag for the whole adapter, not per row; false means every bound row shows the loading
     * view in place of its count.
     */
    private boolean loaded;

    ArrayList<Relation> relations;
    Context context;
    private LayoutInflater inflater;

    public FollowerChangeAdapter(Context context, ArrayList<Relation> relations, boolean loaded) {
        this.relations = relations;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.loaded = loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public FollowerChangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.follow_change_item, parent, false);
        return new FollowerChangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowerChangeViewHolder holder, int position) {
        // Flag: 0 = no change, 1 = increase, 2 = decrease
        switch (relations.get(position).getFlag()) {
            case 0:
                holder.ChangeTipIv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.ChangeTipIv.setVisibility(View.VISIBLE);
                holder.ChangeTipIv.setImageResource(R.mipmap.dashboard_increase);
                break;
            case 2:
                holder.ChangeTipIv.setVisibility(View.VISIBLE);
                holder.ChangeTipIv.setImageResource(R.mipmap.dashboard_decrease);
                break;
        }
        holder.changeTitleTv.setText(relations.get(position).getType());
        holder.countTv.setText(relations.get(position).getCount() + "");
        // The position is captured at bind time, so the listener refers to the row index as it
        // stood at that moment.
        holder.FollowerChangeLayout.setOnClickListener(new FollowerChangeClickListener(this, position));
        // Both branches set both views explicitly, so a recycled holder never shows the count and
        // the spinner together.
        if (loaded) {
            holder.countTv.setVisibility(View.VISIBLE);
            holder.changeLoading.setVisibility(View.GONE);
        } else {
            holder.countTv.setVisibility(View.GONE);
            holder.changeLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return relations == null ? 0 : relations.size();
    }
}
