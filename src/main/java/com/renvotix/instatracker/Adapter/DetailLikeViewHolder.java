/*
 * Holder for a like row. The constructor binds the time, user-like text and media views by id,
 * then registers itself for long presses on the row.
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
 * Holder for one like row. The long-click listener covers the whole row, so a long press is taken
 * here and goes no further.
 */
class DetailLikeViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.username_like_tv)
    TextView usernameLikeTv;
    @Bind(R.id.media_Iv)
    ImageView mediaIv;

    /**
     * The holder is its own long-click listener, so each row needs no separate listener object.
     */
    public DetailLikeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Set after binding, on the whole item view rather than on one child view.
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Consume the long click without further action
        return true;
    }
}
