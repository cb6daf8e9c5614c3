/*
 * Holder for a comment row. The constructor fills its three views by id and then sets itself as
 * the row's long-click listener.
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
 * Holder for one comment row. The long-click listener covers the whole row, so a long press ends
 * here and reaches nothing else.
 */
class DetailCommentViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.username_comment_tv)
    TextView usernameCommentTv;
    @Bind(R.id.media_Iv)
    ImageView mediaIv;

    /**
     * itemView is the inflated row, and super stores it for the RecyclerView.
     */
    public DetailCommentViewHolder(View itemView) {
        super(itemView);
        // Binding runs before the listener is set, so the fields are ready before any long press
        // can arrive.
        ButterKnife.bind(this, itemView);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Consume the long click without further action
        return true;
    }
}
