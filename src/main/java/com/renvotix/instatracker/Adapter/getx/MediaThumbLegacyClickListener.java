/*
 * Passes a tap to the VideoMediaAdapter's listener with the holder's item view and its position at
 * the time of the tap, just as MediaThumbClickListener does.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

class MediaThumbLegacyClickListener implements View.OnClickListener {
    final VideoMediaAdapter adapter;
    final VideoMediaViewHolder holder;

    MediaThumbLegacyClickListener(VideoMediaAdapter adapter, VideoMediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getPosition();
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
