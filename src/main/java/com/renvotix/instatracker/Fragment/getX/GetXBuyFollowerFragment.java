/*
 * Shows the current user's picture, name and follower count above a vertical list of follower
 * offers. newInstance packs the user, the offer list and an optional recommendation task into the
 * arguments. onCreate unpacks them into a single list with the task last, and initViews then
 * builds the list adapter and fills the profile header. The buy listener reaches the adapter only
 * once, in setupRecycler, so setListener has to be called before the views are set up. The
 * golden-tips icon, shown only for golden offers, opens an explanation dialog.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.Adapter.getx.OfferAdapter;
import com.renvotix.instatracker.Fragment.GoldenFollowDialogFragment;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.dialog.DividerItemDecoration;
import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GetXBuyFollowerFragment extends BaseGetXFragment implements View.OnClickListener {
    @Bind(R.id.iv_profile_image)
    CircleImageView iv_profile_image;
    @Bind(R.id.TV_profile_name)
    TextView tv_profile_name;
    @Bind(R.id.TV_followers)
    TextView tv_followers;
    @Bind(R.id.iv_golden_tips)
    ImageView iv_golden_tips;
    @Bind(R.id.recycler_buy_follow)
    RecyclerView buyView;

    /**
     * The user may be absent; bindProfile then leaves the header as the layout defines it.
     */
    private User user;
    /**
     * Taken from the first offer only; later offers are not checked.
     */
    private boolean goldenTipsEnabled;
    /**
     * Holds the GxOffer items followed by at most one GxTask, which is why the element type is the
     * common GxModel.
     */
    private ArrayList<GxModel> offers;

    private OfferAdapter adapter;
    private BuyClickListener listener;

    public void setListener(final BuyClickListener listener) {
        this.listener = listener;
    }

    /**
     * The three keys must match loadArguments exactly. A null task or an empty offer list is
     * allowed.
     */
    public static GetXBuyFollowerFragment newInstance(final User currentUser, final ArrayList<GxOffer> offers, final GxTask task) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList("GetXBuyFollowerFragment_OFFER_LIST", offers);
        args.putParcelable("GetXBuyFollowerFragment_RECOMMENDATION_TASK", task);
        args.putParcelable("GetXBuyFollowerFragment_CurrentUser", currentUser);

        final GetXBuyFollowerFragment fragment = new GetXBuyFollowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    /**
     * Requires arguments set by newInstance: getArguments() returns null otherwise, and the next
     * line throws.
     */
    private void loadArguments() {
        Bundle args = getArguments();
        final ArrayList<GxOffer> offers = args.getParcelableArrayList("GetXBuyFollowerFragment_OFFER_LIST");
        final GxTask task = args.getParcelable("GetXBuyFollowerFragment_RECOMMENDATION_TASK");
        user = args.getParcelable("GetXBuyFollowerFragment_CurrentUser");

        this.offers = new ArrayList<>();
        // Example: offers [A, B] where A is golden, plus a task T, gives the list [A, B, T] with
        // golden tips on. A null or empty list gives only [T], or an empty list, and golden tips
        // stay off.
        if (offers != null && offers.size() > 0) {
            this.offers.addAll(offers);
            goldenTipsEnabled = offers.get(0).isGoldenFollow();
        }

        if (task != null) this.offers.add(task);
    }

    @Override
    protected void initViews() {
        // The click listener is attached only when the icon is shown. INVISIBLE keeps the icon's
        // space in the layout, whereas GONE would shift its neighbours.
        if (goldenTipsEnabled) {
            iv_golden_tips.setOnClickListener(this);
            iv_golden_tips.setVisibility(View.VISIBLE);
        } else {
            iv_golden_tips.setVisibility(View.INVISIBLE);
        }

        setupRecycler();
        bindProfile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_buy_follow;
    }

    /**
     * Glide.with(this) ties the image request to this fragment's lifecycle. SOURCE caches the
     * original downloaded data rather than the resized result.
     */
    private void bindProfile() {
        if (user != null) {
            Glide.with(this)
                    .load(user.profileUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(iv_profile_image);

            tv_profile_name.setText(user.userName);
            // The count is printed with no grouping; for example, 12345 shows as "12345".
            tv_followers.setText(String.valueOf(user.followerCount));
        }
    }

    /**
     * The adapter gets the same offers list object, and listener as it is at this moment. A
     * listener set later does not reach the adapter.
     */
    private void setupRecycler() {
        adapter = new OfferAdapter(context, offers);
        adapter.setOfferListener(listener);
        buyView.setAdapter(adapter);
        buyView.setLayoutManager(new LinearLayoutManager(context));
        buyView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL));
        buyView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Only iv_golden_tips is registered with this listener, and only when golden tips are enabled,
     * so no check of the view is needed.
     */
    @Override
    public void onClick(View view) {
        showGoldenDialog();
    }

    private void showGoldenDialog() {
        GoldenFollowDialogFragment dialog = GoldenFollowDialogFragment.newInstance();
        // The dialog goes through the fragment manager under the tag "Golden".
        dialog.show(getFragmentManager(), "Golden");
    }
}
