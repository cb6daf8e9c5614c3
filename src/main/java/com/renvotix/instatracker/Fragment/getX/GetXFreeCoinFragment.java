/*
 * Shows a two-column grid of free-coin panels, each leading to an offer wall, a video ad, an
 * in-app offer screen or a rate-the-app task. onCreate copies the panels from CoinPolicy's
 * settings. It then either gives the rate panels the task's reward, or removes them when the task
 * is missing or this user has already rated. Each onResume removes panels whose isSelfOfferWall is
 * true while AccountManager.tasks is empty. A click first makes sure following is allowed, and
 * handleOffer then acts by panel type. The user's return from the store arrives through
 * RatingListener, and Tapjoy placement events close the progress dialog and show content or an
 * error.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxFreeCoinPanel;
import com.tornedex.getxapi.models.GxSetting;
import com.tornedex.getxapi.models.GxTask;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.renvotix.instatracker.Activity.getX.BigOfferActivity;
import com.renvotix.instatracker.Adapter.getx.CoinAdapter;
import com.renvotix.instatracker.Adapter.getx.CoinItemListener;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.HintPreferences;
import com.renvotix.instatracker.callback.OfferLauncher;
import com.renvotix.instatracker.callback.RatingListener;
import com.renvotix.instatracker.callback.RatingPrompt;
import com.renvotix.instatracker.callback.ResumeTracker;
import com.renvotix.instatracker.callback.UserManager;
import com.renvotix.instatracker.dialog.SweetAlerts;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

import p.OfferWallHandler;

public class GetXFreeCoinFragment extends BaseGetXFragment implements
        TJPlacementListener, CoinItemListener, RatingListener {

    @Bind(R.id.recycler_get_coin)
    RecyclerView recyclerViewCoinMenu;

    private OfferWallHandler offerWallHandler;
    /**
     * Clicks index this list directly by position, so it must stay the same list the adapter was
     * given in initViews.
     */
    ArrayList<GxFreeCoinPanel> offers;
    private ResumeTracker sessionTracker;
    private RatingPrompt ratingPrompt;
    private GxTask task;
    CoinAdapter adapter;
    /**
     * Position of the rate panel most recently clicked.
     */
    int pendingPosition;
    /**
     * Identifies the user for CoinPolicy's rate-done check.
     */
    private String currentUserId;

    public GetXFreeCoinFragment() {

    }

    /**
     * The key must match the one read in setupOffers.
     */
    public static GetXFreeCoinFragment newInstance(final String currentUserId) {
        final Bundle args = new Bundle();
        args.putString("FreeCoinFragment_ARG_CURRENT_USER_ID", currentUserId);

        final GetXFreeCoinFragment fragment = new GetXFreeCoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupOffers();
    }

    /**
     * offers stays null when the policy has no setting. Every later method checks for null before
     * using it. It is a copy, so removals here leave the settings' list whole for later screens.
     */
    private void setupOffers() {
        // This fragment is passed as the RatingListener, so the prompt's results come back to
        // onReturnAfterLongPause and onReturnQuick.
        ratingPrompt = RatingPrompt.create(getActivity(), this);
        sessionTracker = ResumeTracker.create(getActivity());

        currentUserId = getArguments().getString("FreeCoinFragment_ARG_CURRENT_USER_ID");
        CoinPolicy coinPolicy = CoinPolicy.getInstance(context);
        GxSetting setting = coinPolicy.getSettings();
        offerWallHandler = OfferWallHandler.getInstance(getActivity());

        if (setting != null) {
            this.offers = setting.freeCoinPanel == null ? null : new ArrayList<>(setting.freeCoinPanel);
        }

        task = coinPolicy.getTask();
        // TextUtils.isEmpty treats both null and "" as empty. Example: a task with id "t1" and no
        // rating done yet keeps the rate panels with the task's reward. With no task, an empty id,
        // or a rating already done, the rate panels are removed.
        if (task != null && !TextUtils.isEmpty(task.taskId)
                && !coinPolicy.isRateUsDone(currentUserId)) {
            assignTaskReward();
        } else {
            removeClaimedOffers();
        }
    }

    @Override
    protected void initViews() {
        Log.d("TAGGG", "GetXFreeCoinFragment:initView");
        adapter = new CoinAdapter(context, offers);
        adapter.setListener(this);

        recyclerViewCoinMenu.setAdapter(adapter);
        // Two columns per row, so six panels fill three rows.
        recyclerViewCoinMenu.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Panels are only ever removed here, never added back, because the list is filled just
        // once in onCreate.
        removeCompletedOffers();
        // The offer-wall handler gets start, resume, pause and stop, while the rating prompt and
        // the session tracker get only resume and pause.
        offerWallHandler.onResume();
        ratingPrompt.onResume();
        sessionTracker.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        offerWallHandler.onPause();
        ratingPrompt.onPause();
        sessionTracker.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        offerWallHandler.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        offerWallHandler.onStart();
    }

    private void removeCompletedOffers() {
        if (offers != null && !offers.isEmpty()) {
            // Walking backwards means a removal never shifts an element that has not been visited
            // yet.
            for (int i = offers.size() - 1; i >= 0; i--) {
                GxFreeCoinPanel offer = offers.get(i);
                if (offer.isSelfOfferWall()) {
                    // Example: when tasks is null or an empty list, every panel with
                    // isSelfOfferWall true is dropped. When tasks has one or more entries, those
                    // panels stay.
                    if (AccountManager.tasks == null
                            || (AccountManager.tasks != null && AccountManager.tasks
                            .isEmpty())) {
                        offers.remove(offer);
                    }
                }
            }
        }
        // Called even when nothing was removed, so the grid always redraws from the current list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs only from onCreate, before initViews creates the adapter, so it sends no adapter
     * notification.
     */
    private void removeClaimedOffers() {
        if (offers != null && !offers.isEmpty()) {
            for (int i = offers.size() - 1; i >= 0; i--) {
                GxFreeCoinPanel offer = offers.get(i);
                if (offer.isRateUs()) {
                    offers.remove(offer);
                }
            }
        }
    }

    /**
     * Nothing is removed here, so a forward loop is fine. For example, with task.reward at 50,
     * every rate panel's reward becomes 50.
     */
    private void assignTaskReward() {
        if (offers != null && !offers.isEmpty()) {
            for (int i = 0; i < offers.size(); i++) {
                GxFreeCoinPanel offer = offers.get(i);
                if (offer.isRateUs()) {
                    offer.reward = task.reward;
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_get_coin;
    }

    @Override
    public void onItemClick(View view, int position) {
        final GxFreeCoinPanel offer = offers.get(position);

        // When following is not allowed yet, the coin login is retried first, and FreeCoinCallback
        // gets the offer and position to carry on. Otherwise the offer is handled right away.
        if (!AccountManager.canFollow) {
            showProgress(getString(R.string.msg_process));
            AccountManager.followUser(getActivity(), UserManager.getInstance(context).getMasterUser(), UserManager.getInstance(context).getCurrentUser(), new FreeCoinCallback(this, offer, position));
        } else {
            handleOffer(offer, position);
        }
    }

    /**
     * The checks run in this order and the first type that matches wins; a panel that matches none
     * does nothing. The five external offer types record the offer-wall click even when the call
     * fails, while the in-app offer screen and the rate task do not.
     */
    void handleOffer(final GxFreeCoinPanel offer, int position) {
        if (offer.isSupersonic()) {
            final boolean success = offerWallHandler.callSupersonic();
            if (!success)
                showNoOfferMessage();

            HintPreferences.getInstance(getActivity()).setOfferWallClicked(true);
        } else if (offer.isFyber()) {
            // Unlike the other walls, the Fyber call returns nothing to check, so no message is
            // shown for it.
            offerWallHandler.callFyberOffer();

            HintPreferences.getInstance(getActivity()).setOfferWallClicked(true);
        } else if (offer.isTapjoy()) {
            // The progress dialog stays up when the call succeeds. The Tapjoy callbacks below
            // close it: onRequestSuccess with no content, onRequestFailure, and onContentReady.
            showProgress("");
            final boolean success = offerWallHandler.callTapjoyShowOffers(this);
            if (!success) {
                dismissProgress();
                showNoOfferMessage();
            }

            HintPreferences.getInstance(getActivity()).setOfferWallClicked(true);
        } else if (offer.isNativex()) {
            final boolean success = offerWallHandler.callNativeXOffer();
            if (!success)
                showNoOfferMessage();

            HintPreferences.getInstance(getActivity()).setOfferWallClicked(true);
        } else if (offer.isAdcolony()) {
            final boolean success = offerWallHandler.callAdColonyVideo();
            if (!success)
                showNoOfferMessage();

            HintPreferences.getInstance(getActivity()).setOfferWallClicked(true);
        } else if (offer.isSelfOfferWall()) {
            BigOfferActivity.start(context);
        } else if (offer.isRateUs()) {
            // Opening the store is where this path ends. Its outcome comes back through
            // onReturnAfterLongPause or onReturnQuick.
            pendingPosition = position;
            requestOfferReward();
        }
    }

    private void requestOfferReward() {
        ratingPrompt.openPlayStore();
    }

    public void showNoOfferMessage() {
        SweetAlerts.showError(getActivity(), "", getString(R.string.getx_msg_no_offer_available));
    }

    /* Rating Listener */
    @Override
    public void onReturnAfterLongPause() {
        startTask(task);
    }

    @Override
    public void onReturnQuick() {
        // The reward fills the string's format placeholder; a reward of 50 is inserted as 50.
        SweetAlerts.showWarning(getActivity(), "", String.format(getString(R.string.getx_rate_undone), task.reward), "", null);
    }

    /**
     * A null task does nothing. Otherwise progress is shown, and PurchaseCallback is given this
     * fragment and the task.
     */
    private void startTask(final GxTask task) {
        if (task != null) {
            showProgress(getResources().getString(R.string.msg_process));
            OfferLauncher.launchTask(context, task, UserManager.getInstance(context).getCurrentUser(), new PurchaseCallback(this, task));
        }
    }

    /* TapJoy Listener */
    @Override
    public void onRequestSuccess(final TJPlacement placement) {
        // When content is available, the progress dialog stays until onContentReady shows the
        // content.
        final boolean isAvailable = placement.isContentAvailable();
        if (!isAvailable) {
            dismissProgress();
            showNoOfferMessage();
        }
    }

    @Override
    public void onRequestFailure(final TJPlacement placement, final TJError error) {
        dismissProgress();
        showNoOfferMessage();
    }

    @Override
    public void onContentReady(final TJPlacement placement) {
        dismissProgress();
        placement.showContent();
    }

    /**
     * Dismissal, purchase and reward events from Tapjoy are received but not acted on here.
     */
    @Override
    public void onContentShow(final TJPlacement placement) {

    }

    @Override
    public void onContentDismiss(final TJPlacement placement) {

    }

    @Override
    public void onPurchaseRequest(final TJPlacement placement, final TJActionRequest request, final String productId) {

    }

    @Override
    public void onRewardRequest(final TJPlacement placement, final TJActionRequest request, final String itemId, final int quantity) {

    }
}
