/*
 * Feeds a RecyclerView grid of Media thumbnails from a list the caller owns. getItemViewType picks
 * type 1 (a media cell) or type 2 (the loading footer, which is the last position while loadMore
 * is on). createMediaViewHolder inflates the matching layout into a VideoMediaViewHolder. bindItem
 * loads the thumbnail through Glide and shows the video overlay. Taps go to a
 * MediaThumbClickListener, or to a MediaThumbLegacyClickListener when loadMore is off, each built
 * from this adapter and the holder. showLoader and loadMore are plain flags that are read at bind
 * time.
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

/**
 * Media thumbnail grid. With loadMore on, the last position is a loading footer instead of media;
 * with it off, every position is media.
 */
public class VideoMediaAdapter extends RecyclerView.Adapter {

    /**
     * Set through setListener and null until then.
     */
    VideoItemListener listener;
    private boolean showLoader = false;
    private boolean loadMore = true;
    /**
     * The adapter keeps the caller's list reference, so the count follows later changes to that
     * list. A null list counts as empty.
     */
    private ArrayList<Media> media;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Screen width in pixels, read once in the constructor. VideoMediaViewHolder sets each cell's
     * height to a third of it.
     */
    int screenWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createMediaViewHolder always builds a VideoMediaViewHolder.
        bindItem((VideoMediaViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaViewHolder(parent, viewType);
    }

    public VideoMediaAdapter(Context context, ArrayList<Media> media) {
        this.media = media;
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    public VideoMediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        View mediaView;
        // Type 1 gets the media cell layout. Any other type, in practice 2 from getItemViewType,
        // gets the loading row.
        if (viewType == 1) {
            mediaView = inflater.inflate(R.layout.getx_selectvideo_item, parent, false);
        } else {
            mediaView = inflater.inflate(R.layout.getx_listitem_loading, parent, false);
        }
        // The holder looks up child views according to viewType, so the same value must be passed
        // on.
        return new VideoMediaViewHolder(this, mediaView, viewType);
    }

    public void bindItem(VideoMediaViewHolder holder, int position) {
        // With loadMore on, rows before the last are media, so the last list entry is never drawn
        // as a thumbnail. With a single entry, position 0 takes the empty branch first, so the
        // loader is never toggled.
        if (loadMore) {
            // For example, with 10 entries, positions 0 to 8 are thumbnails and position 9 is the
            // footer.
            if (position < getItemCount() - 1) { //Normal
                Media model = media.get(position);
                // The thumbnail-resolution photo URL is loaded center-cropped, with the
                // placeholder shown meanwhile. SOURCE keeps the downloaded original in Glide's
                // disk cache.
                Glide.with(context)
                        .load(model.imageVersions2.getThumbnailResolutionPhoto().url)
                        .centerCrop()
                        .placeholder(R.drawable.getx_media_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .crossFade()
                        .into(holder.thumbnail);
                // A new listener object on each bind ties the tap to this holder and replaces any
                // listener left on a recycled view.
                holder.thumbnail.setOnClickListener(new MediaThumbClickListener(this, holder));
                // Reset both views first, since holders are recycled. Only videos (mediaType 2)
                // show the info layout with the view count.
                holder.mediaInfoLayout.setVisibility(View.GONE);
                holder.cover.setVisibility(View.VISIBLE);

                if (model.mediaType == 2) { //video
                    holder.cover.setVisibility(View.GONE);
                    holder.mediaInfoLayout.setVisibility(View.VISIBLE);
                    // A video's view count is written into likeText.
                    holder.likeText.setText(String.valueOf(model.viewCount));
                }
            } else if (position == 0) { //Empty
            } else if (position == getItemCount() - 1) { //Footer
                // Both branches are needed because a recycled footer keeps its previous
                // visibility.
                if (showLoader) {
                    holder.loadMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.loadMoreLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Here every position, including the last, is media, so each position must be below
            // media.size().
            Media model = media.get(position);
            Glide.with(context)
                    .load(model.imageVersions2.getThumbnailResolutionPhoto().url)
                    .centerCrop()
                    .placeholder(R.drawable.getx_media_place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade()
                    .into(holder.thumbnail);
            // The same binding as above, without a footer position.
            holder.thumbnail.setOnClickListener(new MediaThumbLegacyClickListener(this, holder));
            holder.mediaInfoLayout.setVisibility(View.GONE);
            holder.cover.setVisibility(View.VISIBLE);

            if (model.mediaType == 2) { //video
                holder.cover.setVisibility(View.GONE);
                holder.mediaInfoLayout.setVisibility(View.VISIBLE);
                holder.likeText.setText(String.valueOf(model.viewCount));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 (loading layout) only for the last position, and only while loadMore is on.
        if (getItemCount() - 1 == position && loadMore) {
            // For example, with 10 entries and loadMore on, position 9 is type 2 and positions 0
            // to 8 are type 1. With loadMore off, all are type 1.
            return 2;
        }  else {
            return 1;
        }
    }

    /**
     * Doesn't refresh any row; the footer shows the change on its next bind.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    @Override
    public int getItemCount() {
        // No extra slot is counted for the footer, so it takes the place of the last media entry
        // rather than following it.
        return media == null ? 0 : media.size();
    }

    /**
     * Changes how positions map to rows but doesn't notify the list; rows follow the new mapping
     * only once they rebind.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
