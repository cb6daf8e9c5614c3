/*
 * Caches the child views of one cell that VideoMediaAdapter inflated and fixes the cell's height
 * from the adapter's screenWidth, so the adapter must be constructed before any holder is made.
 * bindItem then writes straight into these fields.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.whoseries.profileviewer.R;

/**
 * Holds one grid cell; which child views are looked up depends on viewType.
 */
class VideoMediaViewHolder extends RecyclerView.ViewHolder  {
    /**
     * The owning adapter, read here for screenWidth.
     */
    final VideoMediaAdapter adapter;
    View rootView;
    ImageView thumbnail, star, cover;
    RelativeLayout mediaInfoLayout;
    TextView likeText;
    RelativeLayout loadMoreLayout;

    public VideoMediaViewHolder(VideoMediaAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter=adapter;
        rootView = itemView;
        // cover, star and mediaInfoLayout are looked up for both types. On a layout without them,
        // findViewById returns null.
        cover = (ImageView) itemView.findViewById(R.id.id_cover);
        star = (ImageView) itemView.findViewById(R.id.id_star);
        mediaInfoLayout = (RelativeLayout) itemView.findViewById(R.id.Rl_media_info);

        // Every cell is made one third of the screen width tall, e.g. a 1080 px wide screen gives
        // 360 px.
        ViewGroup.LayoutParams layoutParams=itemView.getLayoutParams();
        // getLayoutParams above is non-null because the adapter inflates with the parent, which
        // gives the view parent-generated params.
        layoutParams.height = adapter.screenWidth/3;
        rootView.setLayoutParams(layoutParams);

        // thumbnail and likeText are only set for viewType 1 and loadMoreLayout only for viewType 2; any
        // other type leaves them null.
        if(viewType == 1) {
            thumbnail = (ImageView) itemView.findViewById(R.id.id_num);
            likeText=(TextView) itemView.findViewById(R.id.tv_media_Like);
        }

       else if(viewType == 2) {
            loadMoreLayout = (RelativeLayout) itemView.findViewById(R.id.rl_loadmore);
            // The load-more row starts hidden.
            loadMoreLayout.setVisibility(View.GONE);
        }

    }
}
