/*
 * Shows a live list of Realm users as rows with avatar, username, a shared account label and a
 * follow button. RecyclerView's create and bind calls forward to the public
 * createRelationViewHolder and bindRelationViewHolder. Binding reads the user at the row's
 * position and picks the button's look and click handler from that user's following flag. View
 * holders and click listeners are built with the adapter itself, so they receive the object that
 * holds the activity, client, handler and listener fields.
 */
package com.renvotix.instatracker.Adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.tornedex.instatracklib.model.RealmUser;
import com.whoseries.profileviewer.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RelationAdapter extends RealmRecyclerViewAdapter<RealmUser, RecyclerView.ViewHolder> {

    private String accountLabel;
    final Activity activity;
    InstagramClient instagramApi;
    Handler handler;

    public void setListener(UnfollowCallback listener) {
        this.listener = listener;
    }

    UnfollowCallback listener;

    public RelationAdapter(Activity a, OrderedRealmCollection<RealmUser> realmResults, String label, Handler handler) {
        // The third argument turns on automatic updates, so the list redraws when the underlying
        // Realm results change.
        super(a, realmResults, true);
        this.activity = a;
        this.accountLabel = label;
        this.handler = handler;
        this.instagramApi = InstagramClient.getInstance();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is created by createRelationViewHolder, so this cast holds for every view
        // type.
        bindRelationViewHolder((RelationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRelationViewHolder(parent, viewType);
    }

    public RelationViewHolder createRelationViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.relation_item, parent, false);
        return new RelationViewHolder(this, v);
    }


    public void bindRelationViewHolder(final RelationViewHolder itemHolder, final int position) {

        // The row position indexes the Realm data directly, because this adapter has no header
        // row.
        final RealmUser user = getData().get(position);

        Glide.with(activity)
                .load(user.getProfileUrl())
                .into(itemHolder.ivProfileRelation);

        itemHolder.relationNameTv.setText(user.getUsername());
        itemHolder.relationAccountTv.setText(" " + accountLabel + " ");

        // Both branches set the text, color, background and click listener, so a recycled row
        // never keeps the button state of the user it showed before.
        if (!user.isFollowing()) {
            itemHolder.followButton.setText(R.string.Follow);
            itemHolder.followButton.setTextColor(activity.getResources().getColor(R.color.press_color));
            itemHolder.followButton.setBackgroundResource(R.drawable.detail_btn);
            itemHolder.followButton.setOnClickListener(new FollowClickListener(this, user));
        } else {
            itemHolder.followButton.setText(R.string.Following);
            itemHolder.followButton.setTextColor(activity.getResources().getColor(R.color.white));
            itemHolder.followButton.setBackgroundResource(R.drawable.following_shape);
            itemHolder.followButton.setOnClickListener(new UnfollowClickListener(this, user));
        }

    }
}
