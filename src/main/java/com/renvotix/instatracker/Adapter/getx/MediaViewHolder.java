/*
 * Holds the views for one media grid cell, either a photo cell or a loading cell, chosen by
 * viewType. The views of the other kind stay null.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

class MediaViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;
    TextView likeText;
    ImageView icon;
    RelativeLayout loadMoreLayout;
    View rootView;
    final MediaAdapter adapter;

    public MediaViewHolder(MediaAdapter adapter, View rootView, int viewType) {
        super(rootView);
        this.adapter = adapter;
        this.rootView = rootView;
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Each row is as tall as a third of the screen width: a screen 1080 pixels wide gives
        // 360-pixel rows. The layout params exist because the view was inflated against its
        // parent.
        params.height = adapter.screenWidth / 3;
        this.rootView.setLayoutParams(params);
        if (viewType == 1) {
            thumbnail = (ImageView) rootView.findViewById(R.id.id_num);
            likeText = (TextView) rootView.findViewById(R.id.tv_media_Like);
            icon = (ImageView) rootView.findViewById(R.id.id_star);

        } else if (viewType == 2) {
            loadMoreLayout = (RelativeLayout) rootView.findViewById(R.id.rl_loadmore);
            // Stays hidden until bindMediaViewHolder shows it for the last position while
            // load-more is visible.
            loadMoreLayout.setVisibility(View.GONE);
        }
    }
}
