/*
 * Passes clicks to the SuggestAppAdapter's listener. It reports the holder's root view and the
 * position captured at construction, rather than the view that was actually clicked.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class SuggestAppClickListener implements View.OnClickListener {
    final SuggestAppAdapter adapter;
    final SuggestAppViewHolder holder;
    final int position;

    SuggestAppClickListener(SuggestAppAdapter adapter, SuggestAppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
