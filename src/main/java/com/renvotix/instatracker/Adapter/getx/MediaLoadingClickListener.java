/*
 * Attached to thumbnails when load-more is off. It reports the tap exactly as MediaClickListener
 * does, with the root view and the current position.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

class MediaLoadingClickListener implements View.OnClickListener {
    final MediaAdapter adapter;
    final MediaViewHolder holder;


    MediaLoadingClickListener(MediaAdapter adapter, MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        int position = holder.getPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
