/*
 * Builds a screen of the likes recorded for one user in the Realm opened for SessionManager's
 * current user key. onCreateView binds the views and runs the like query. When the query is
 * non-empty, it fills a header with a follow or following button, then hands the list to a
 * RecyclerView adapter. While the header is shown, a change listener on the followed-users query
 * is attached, and onDestroyView detaches it. The show methods replace the button's look and click
 * listener, so the button offers the action opposite to the current state.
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
import com.tornedex.instatracklib.model.RealmLike;
import com.tornedex.instatracklib.a.RealmUserQuery;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.Activity.DetailActivity;
import com.renvotix.instatracker.Adapter.DetailLikeAdapter;
import com.renvotix.instatracker.dialog.DividerItemDecoration;
import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists likes whose id ends with the user id from DetailActivity. A header shows the first like's
 * owner with a follow or following button.
 */
public class DetailLikeFragment extends Fragment implements UnfollowRefreshListener {

    @Bind(R.id.detail_like_Rv)
    RecyclerView detailLikeRv;

    @Bind(R.id.detail_profile)
    LinearLayout detail_profile;

    @Bind(R.id.iv_profile)
    CircleImageView ivProfile;

    @Bind(R.id.name_detail_Tv)
    TextView nameDetailTv;

    @Bind(R.id.account_detail_Tv)
    TextView accountDetailTv;

    @Bind(R.id.detail_Btn)
    Button detailBtn;

    InstagramClient api;
    RealmLike like;
    private RealmResults results;
    SharedPreferences preferences;

    DetailLikeFragment self = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_like, container, false);
        ButterKnife.bind(this, view);

        // Requires DetailActivity as host; another activity makes the cast throw.
        DetailActivity detailActivity = (DetailActivity) getActivity();
        String userId = detailActivity.getDetailUserId();

        preferences = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);
        Realm realm = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
        // Like ids are "mediaPk_userId": the suffix "_" + userId matches this user's likes. This
        // local shadows the results field and is what the adapter lists.
        RealmResults results = realm.where(RealmLike.class).endsWith("id", "_" + userId).findAll();
        api = InstagramClient.getInstance();
        // With no likes the header is hidden, no listener is attached and the field stays null;
        // the list shows nothing.
        if (results.size() == 0) {
            detail_profile.setVisibility(View.GONE);
        } else {
            // The header shows the owner of the first like in query order, and that owner's stored
            // isFollowing flag picks the starting button.
            like = (RealmLike) results.get(0);
            Glide.with(this)
                    .load(like.getOwnerUser().getProfileUrl())
                    .into(ivProfile);
            nameDetailTv.setText(like.getOwnerUser().getUsername());
            accountDetailTv.setText(like.getOwnerUser().getFullname());
            if (like.getOwnerUser().isFollowing()) {
                showFollowingButton(like);
            } else {
                showFollowButton(like);
            }

            // Kept in the field so onDestroyView can remove the listener.
            this.results = RealmUserQuery.findFollowing(realm);
            this.results.addChangeListener(new DetailLikeRealmListener(this));
        }
        Log.d("aaa", "ream path" + realm.getPath());

        detailLikeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailLikeRv.setHasFixedSize(true);
        detailLikeRv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        detailLikeRv.setAdapter(new DetailLikeAdapter(getActivity(), results));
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
     * Required by UnfollowRefreshListener; it is empty here.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Shows the not-following state, and a tap runs DetailLikeFollowClickListener for this like.
     * The null check skips the update when a call arrives after unbind has cleared the button.
     */
    public void showFollowButton(RealmLike like) {
        if (detailBtn != null) {
            detailBtn.setText(R.string.Follow);
            detailBtn.setTextColor(getResources().getColor(R.color.press_color));
            detailBtn.setBackgroundResource(R.drawable.detail_btn);
            detailBtn.setOnClickListener(new DetailLikeFollowClickListener(this, like));
        }
    }

    /**
     * Shows the following state with white text, and a tap hands this like to
     * OpenUnfollowListener, whereas the comment screen uses its own unfollow listener.
     */
    public void showFollowingButton(RealmLike like) {
        if (detailBtn != null) {
            detailBtn.setText(R.string.Following);
            detailBtn.setTextColor(getResources().getColor(R.color.white));
            detailBtn.setBackgroundResource(R.drawable.following_shape);
            detailBtn.setOnClickListener(new OpenUnfollowListener(this, like));
        }
    }
}
