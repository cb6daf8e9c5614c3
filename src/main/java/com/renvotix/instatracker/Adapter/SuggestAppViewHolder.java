/*
 * Row holder for SuggestAppAdapter. It keeps the adapter and binds the title text and icon by id
 * when built.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * Holder for one suggested app, with its icon and title bound by id in the constructor.
 */
class SuggestAppViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_suggestTitle)
        public TextView tv_title;
        @Bind(R.id.iv_icon)
        public ImageView iv_icon;

        public SuggestAppViewHolder(SuggestAppAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

    /**
     * Set once in the constructor, before the views are bound.
     */
    final SuggestAppAdapter adapter;
}
