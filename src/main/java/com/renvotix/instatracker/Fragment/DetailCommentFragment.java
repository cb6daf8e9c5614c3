/*
 * Builds a screen of the comments whose ownerUserId equals the id from the host activity, read
 * from the Realm opened for SessionManager's current user key. onCreateView binds the views and
 * runs the comment query. It fills a header from the first result's owner with a follow or
 * following button, then attaches a RecyclerView adapter. While a header is shown, a change
 * listener sits on the followed-users query, and onDestroyView removes it. The two show methods
 * swap the button's look and click listener, so the button offers the action opposite to the
 * current state.
 */
package com.renvotix.instatracker.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.instatracklib.model.RealmComment;
import com.tornedex.instatracklib.a.RealmUserQuery;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.Activity.DetailActivity;
import com.renvotix.instatracker.Adapter.DetailCommentAdapter;
import com.renvotix.instatracker.dialog.DividerItemDecoration;
import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists the comments whose owner id matches the user id supplied by DetailActivity. A header shows
 * that owner with a follow or following button.
 */
public class DetailCommentFragment extends Fragment implements UnfollowRefreshListener {

    @Bind(R.id.detail_comment_Rv)
    RecyclerView detailCommentRv;

    @Bind(R.id.iv_profile)
    CircleImageView ivProfile;

    @Bind(R.id.name_detail_Tv)
    TextView nameDetailTv;

    @Bind(R.id.account_detail_Tv)
    TextView accountDetailTv;

    @Bind(R.id.detail_Btn)
    Button detailBtn;

    @Bind(R.id.detail_profile)
    LinearLayout detail_profile;

    InstagramClient api;
    RealmComment comment;
    private RealmResults results;
    SharedPreferences preferences;

    DetailCommentFragment self = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_comment, container, false);
        ButterKnife.bind(this, view);

        // The host must be DetailActivity; any other activity makes this cast throw.
        DetailActivity detailActivity = (DetailActivity) getActivity();
        String userId = detailActivity.getDetailUserId();

        preferences = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);
        api = InstagramClient.getInstance();
        Realm realm = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
        // This local shadows the results field. The adapter below lists these comments, while the
        // field later holds the following query.
        RealmResults results = realm.where(RealmComment.class).equalTo("ownerUserId", userId).findAll();
        // With no matching comment the header is hidden and the list is empty; no listener is
        // added, so the field stays null.
        if (results.size() == 0) {
            detail_profile.setVisibility(View.GONE);
        } else {
            // The header uses the owner of the first comment in query order, and that owner's
            // stored isFollowing flag picks the starting button.
            comment = (RealmComment) results.get(0);
            Glide.with(this)
                    .load(comment.getOwnerUser().getProfileUrl())
                    .into(ivProfile);
            nameDetailTv.setText(comment.getOwnerUser().getUsername());
            accountDetailTv.setText(comment.getOwnerUser().getFullname());
            if (comment.getOwnerUser().isFollowing()) {
                showFollowingButton(comment);
            } else {
                showFollowButton(comment);
            }

            // Kept in the field so onDestroyView can detach the listener.
            this.results = RealmUserQuery.findFollowing(realm);
            this.results.addChangeListener(new DetailCommentRealmListener(this));
        }
        Log.d("aaa", "ream path" + realm.getPath());

        detailCommentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailCommentRv.setHasFixedSize(true);
        detailCommentRv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        detailCommentRv.setAdapter(new DetailCommentAdapter(getActivity(), results));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The next view adds its own listener.
        if (results != null) {
            results.removeChangeListeners();
        }
    }

    /**
     * Required by UnfollowRefreshListener; it has no effect here.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Shows the not-following state, and a tap runs DetailCommentFollowClickListener with this
     * comment. The null check skips the update when a call arrives after unbind has cleared the
     * button.
     */
    public void showFollowButton(RealmComment comment) {
        if (detailBtn != null) {
            detailBtn.setText(R.string.Follow);
            detailBtn.setTextColor(getResources().getColor(R.color.press_color));
            detailBtn.setBackgroundResource(R.drawable.detail_btn);
            detailBtn.setOnClickListener(new DetailCommentFollowClickListener(this, comment));
        }
    }

    /**
     * Shows the following state with white text, and a tap runs DetailCommentUnfollowClickListener
     * with this comment.
     */
    public void showFollowingButton(RealmComment comment) {
        if (detailBtn != null) {
            detailBtn.setText(R.string.Following);
            detailBtn.setTextColor(getResources().getColor(R.color.white));
            detailBtn.setBackgroundResource(R.drawable.following_shape);
            detailBtn.setOnClickListener(new DetailCommentUnfollowClickListener(this, comment));
        }
    }
}
