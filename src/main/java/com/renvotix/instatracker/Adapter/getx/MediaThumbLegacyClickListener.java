package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

class MediaThumbLegacyClickListener implements View.OnClickListener {
    final MediaAdapter2 adapter;
    final MediaViewHolder2 holder;

    MediaThumbLegacyClickListener(MediaAdapter2 adapter, MediaViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Bound in the loadMore-off branch. The position is read at tap time, and the listener
        // must already be set.
        int position = holder.getPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
