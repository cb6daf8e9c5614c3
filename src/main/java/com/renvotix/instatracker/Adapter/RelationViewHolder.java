/*
 * Holder for a relation row. The constructor stores the owning RelationAdapter, binds the four row
 * views by id and sets itself as the row's long-click listener.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for one relation row. Its views are bound by id in the constructor.
 */
class RelationViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    @Bind(R.id.iv_profile_relation)
    CircleImageView ivProfileRelation;
    @Bind(R.id.relation_name_Tv)
    TextView relationNameTv;
    @Bind(R.id.relation_account_Tv)
    TextView relationAccountTv;
    /**
     * Declared as Button, so relation_arrow_Iv in the layout must be a Button or binding fails.
     */
    @Bind(R.id.relation_arrow_Iv)
    Button followButton;

    public RelationViewHolder(final RelationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        // Every row registers this holder for long presses.
        view.setOnLongClickListener(this);
    }

    /**
     * Assigned in the constructor before binding. Declaring the field after the constructor
     * doesn't change that order.
     */
    final RelationAdapter adapter;

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so nothing else reacts to it.
        return true;
    }
}
