/*
 * Passes a tap on a media thumbnail to the VideoMediaAdapter's listener, along with the holder's
 * item view and position.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

class MediaThumbClickListener implements View.OnClickListener {
    final VideoMediaAdapter adapter;
    final VideoMediaViewHolder holder;

    MediaThumbClickListener(VideoMediaAdapter adapter, VideoMediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at the moment of the tap, so it follows the holder through changes
        // to the list.
        int position = holder.getPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
