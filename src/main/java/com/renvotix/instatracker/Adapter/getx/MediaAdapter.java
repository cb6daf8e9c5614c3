/*
 * RecyclerView adapter for a grid of Instagram media thumbnails, with an optional loading row in
 * the last slot. setLoadMoreEnabled decides whether that slot is used, and setLoadMoreVisible
 * decides whether its loading layout shows. Both take effect on the next bind. Thumbnail taps
 * reach the listener through MediaClickListener or MediaLoadingClickListener, which read the
 * holder's position at click time.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Media> medias;
    private LayoutInflater inflater;
    /**
     * Read by MediaViewHolder to size each row. It is captured once at construction, so it does
     * not follow later changes in screen width.
     */
    int screenWidth;

    private boolean loadMoreVisible = false;
    private boolean loadMoreEnabled = true;

    MediaItemListener listener;

    public void setOnItemClickListener(MediaItemListener listener) {
        this.listener = listener;
    }

    public MediaAdapter(Context context, ArrayList<Media> medias) {
        this.medias = medias;
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public MediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 1 inflates a photo cell; any other type, in practice 2 from getItemViewType,
        // inflates the loading cell.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.getx_selectphoto_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.getx_listitem_loading, parent, false);
        }
        return new MediaViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMediaViewHolder((MediaViewHolder) holder, position);
    }


    public void bindMediaViewHolder(MediaViewHolder holder, int position) {

        // With load-more on, the last position is the loading row and the media at that index is
        // not drawn. With 10 medias, positions 0 to 8 show thumbnails and position 9 shows the
        // loader.
        if (loadMoreEnabled) {
            if (position < (getItemCount() - 1)) {
                Media media = medias.get(position);
                // DiskCacheStrategy.SOURCE caches the downloaded original, so rebinding a recycled
                // row can load from disk instead of the network.
                Glide.with(context).load(media.imageVersions2.getThumbnailResolutionPhoto().url).centerCrop()
                        .placeholder(R.drawable.getx_media_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .crossFade()
                        .into(holder.thumbnail);
                holder.thumbnail.setOnClickListener(new MediaClickListener(this, holder));
                // Media type 1 shows the like count with a like icon; any other type shows the
                // view count with a view icon.
                if (media.mediaType == 1) {
                    holder.likeText.setText(String.valueOf(media.likeCount));
                    holder.icon.setImageResource(R.mipmap.getx_like_image);
                } else {
                    holder.likeText.setText(String.valueOf(media.viewCount));
                    holder.icon.setImageResource(R.mipmap.getx_image_view);
                }
            } else if (position != 0 && position == (getItemCount() - 1)) {
                if (loadMoreVisible) {
                    holder.loadMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.loadMoreLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // With load-more off, every position, including the last, is a photo row.
            Media media = medias.get(position);
            Glide.with(context).load(media.imageVersions2.getThumbnailResolutionPhoto().url).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.getx_media_place_holder)
                    .crossFade()
                    .into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new MediaLoadingClickListener(this, holder));
            if (media.mediaType == 1) {
                holder.likeText.setText(String.valueOf(media.likeCount));
                holder.icon.setImageResource(R.mipmap.getx_like_image);
            } else {
                holder.likeText.setText(String.valueOf(media.viewCount));
                holder.icon.setImageResource(R.mipmap.getx_image_view);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaViewHolder(parent, viewType);

    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same last-position rule as bindMediaViewHolder, so the holder type matches what
        // binding expects.
        if ((getItemCount() - 1) == position && loadMoreEnabled)
            return 2;//loading
        return 1;//photoView
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setLoadMoreVisible(boolean visible) {
        loadMoreVisible = visible;
    }

    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }

}
