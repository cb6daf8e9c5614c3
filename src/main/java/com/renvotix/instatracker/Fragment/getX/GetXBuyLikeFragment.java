/*
 * Offers likes or views for one media item. A zoomable header shows the media thumbnail. A second
 * header shows a flag icon with the current like count or view count. The list below shows the
 * offers, followed by an optional recommendation task. The isLike flag given to newInstance picks
 * likes or views for both the icon and the count. The adapter reports row clicks back here and
 * receives the buy listener directly, so setListener must be called before initViews.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.Adapter.getx.FooterOfferAdapter;
import com.renvotix.instatracker.Adapter.getx.ItemClickListener;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.view.getX.PullToZoomRecyclerViewEx;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetXBuyLikeFragment extends BaseGetXFragment implements ItemClickListener {

    /**
     * Both headers are inflated in initViews rather than bound, because they live outside the
     * fragment layout and are handed to the list.
     */
    private View profileHeaderView;
    private ImageView mediaFlagView;
    private TextView likeCountView;

    private View zoomHeaderView;
    private ImageView zoomImage;

    private Media media;
    private ArrayList<GxModel> offers;

    @Bind(R.id.recycler_buy_like)
    PullToZoomRecyclerViewEx buyLikeListView;

    private boolean isLike = false;
    private BuyClickListener listener;

    public void setListener(final BuyClickListener listener) {
        this.listener = listener;
    }

    /**
     * These keys must match loadArguments exactly, spelling included. The media is required later,
     * because initViews reads it without a null check.
     */
    public static GetXBuyLikeFragment newInstance(boolean isLike, final Media media, final ArrayList<GxOffer> offers, final GxTask task) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList("GetXBuyLikeFragement_OFFER_LIST", offers);
        args.putParcelable("GetXBuyLikeFragement_RECOMMENDATION_TASK", task);
        args.putParcelable("GetXBuyLikeFragement_CurrentMedia", media);
        args.putBoolean("GetXBuyLikeFragement_Like", isLike);

        final GetXBuyLikeFragment fragment = new GetXBuyLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    /**
     * Requires arguments from newInstance. When the boolean key is missing, isLike reads as false,
     * so the screen shows views.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        final ArrayList<GxOffer> offers = args.getParcelableArrayList("GetXBuyLikeFragement_OFFER_LIST");
        final GxTask task = args.getParcelable("GetXBuyLikeFragement_RECOMMENDATION_TASK");
        media = args.getParcelable("GetXBuyLikeFragement_CurrentMedia");
        isLike = args.getBoolean("GetXBuyLikeFragement_Like");

        this.offers = new ArrayList<>();
        // There is no golden flag here: every offer is copied, and the task, if present, is added
        // last. For example, offers [A, B] and task T give [A, B, T].
        if (offers != null) {
            this.offers.addAll(offers);
        }

        if (task != null) this.offers.add(task);
    }

    @Override
    protected void initViews() {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's XML layout params; the header size is set
        // explicitly in setupList.
        zoomHeaderView = layoutInflater.inflate(R.layout.list_head_zoom_view, null);
        profileHeaderView = layoutInflater.inflate(R.layout.profile_head_view, null);

        zoomImage = (ImageView) zoomHeaderView.findViewById(R.id.zoom_imageView);

        likeCountView = (TextView) profileHeaderView.findViewById(R.id.tv_like_count);
        mediaFlagView = (ImageView) profileHeaderView.findViewById(R.id.iv_media_flag);

        // "" + the count turns the int into text, for example 42 becomes "42".
        if(isLike) {
            mediaFlagView.setImageResource(R.mipmap.getx_like_image);
            likeCountView.setText("" + media.likeCount);
        } else {
            mediaFlagView.setImageResource(R.mipmap.getx_image_view);
            likeCountView.setText("" + media.viewCount);
        }

        // The thumbnail URL comes through imageVersions2, which has to be present on the media. A
        // placeholder shows until the image loads, and crossFade blends it in.
        Glide.with(this)
                .load(media.imageVersions2.getThumbnailResolutionPhoto().url)
                .centerCrop()
                .placeholder(R.drawable.getx_media_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(zoomImage);

        setupList();
    }

    private void setupList() {
        buyLikeListView.setZoomView(zoomHeaderView);
        buyLikeListView.setHeaderView(profileHeaderView);

        // The adapter gets the offers list and the media. Its row clicks come to onItemClick, and
        // buy actions go straight to the listener as it is now.
        FooterOfferAdapter footerOfferAdapter = new FooterOfferAdapter(context, offers, media);
        footerOfferAdapter.setListener(this);
        footerOfferAdapter.setOfferListener(listener);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        buyLikeListView.setAdapterAndLayoutManager(footerOfferAdapter, manager);

        // Header height keeps a 16:6 aspect ratio of the screen width
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        // For a screen 1080 pixels wide: 1080 / 16.0 = 67.5, and 67.5 × 6 = 405 pixels. The int
        // cast drops any fraction.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, (int)((width / 16.0F) * 6f));

        buyLikeListView.setHeaderLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_buy_like;
    }

    /**
     * The position is used as an index into the same offers list the adapter holds, so the
     * adapter's positions must line up with that list. Nothing happens when no listener has been
     * set.
     */
    @Override
    public void onItemClick(View view, int position) {
        final GxOffer offer = (GxOffer) offers.get(position);
        if(listener != null) {
            listener.onBuyClick("", offer, media, false);
        }
    }
}
