/*
 * Lists users from the current session's Realm in a RecyclerView, choosing the query from the Type
 * extra. When the adapter reports an unfollow, the activity opens an unfollow dialog. A single
 * handler built around RefreshMessageHandler is shared by the adapter and every unfollow dialog
 * this activity opens.
 */
package com.renvotix.instatracker.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.instatracklib.a.RealmUserQuery;
import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.Adapter.RelationAdapter;
import com.renvotix.instatracker.Adapter.UnfollowCallback;
import com.renvotix.instatracker.Fragment.UnfollowFragment;
import com.renvotix.instatracker.dialog.DividerItemDecoration;
import com.whoseries.profileviewer.R;

import io.realm.Realm;

public class RelationActivity extends BaseActivity implements UnfollowCallback {

    @Bind(R.id.relation_Rv)
    RecyclerView relationRv;

    RelationAdapter adapter;
    private Handler handler = new Handler(new RefreshMessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        ButterKnife.bind(this);
        // The Type extra must be present: it becomes the title and is searched below, and a null
        // value would fail at contains.
        String type = getIntent().getStringExtra("Type");
        setTitle(type);
        // The Realm is chosen by the session's current user key.
        Realm realm = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());

        relationRv.setLayoutManager(new LinearLayoutManager(this));
        relationRv.setHasFixedSize(true);
        relationRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The checks run in order, so a type containing both "Fans" and "Mutual" gets the
        // follow-back-only query; anything matching neither gets the following-not-following-back
        // query.
        if (type.contains("Fans")) {
            adapter = new RelationAdapter(this, RealmUserQuery.findFollowBackOnly(realm), type, handler);

        } else if (type.contains("Mutual")) {
            adapter = new RelationAdapter(this, RealmUserQuery.findMutualFollows(realm), type, handler);

        } else {
            adapter = new RelationAdapter(this, RealmUserQuery.findFollowingNotFollowingBack(realm), type, handler);
        }
        adapter.setListener(this);
        relationRv.setAdapter(adapter);
    }

    @Override
    public void onUnfollow(RealmUser user) {
        UnfollowFragment.newInstance(user, handler).show(getSupportFragmentManager(), "unfollow");
    }

}
