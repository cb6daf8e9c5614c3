/*
 * Reports a thumbnail tap to the adapter's listener with the holder's root view and its position
 * at click time. A listener must be set before any tap.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

class MediaClickListener implements View.OnClickListener {
    final MediaAdapter adapter;
    final MediaViewHolder holder;


    MediaClickListener(MediaAdapter adapter, MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
