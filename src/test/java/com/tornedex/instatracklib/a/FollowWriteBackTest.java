/*
 * Drives the relation screens end to end against StubApi's server, with the sign-in as the first
 * step. The test logs in, opens the signed-in user's realm, and syncs 1001's followers and
 * following into it. It then opens the "Fans" and "Mutual" lists as real RelationActivity
 * instances and clicks the arrow on 1006's row. Between clicks it polls the realm until 1006's
 * following flag flips, and only then counts the adapter rows. The listener and the poll share the
 * synced counter, and list() must lay the RecyclerView out before any getChildAt call can find a
 * row.
 */
package com.tornedex.instatracklib.a;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.renvotix.instatracker.Activity.RelationActivity;
import com.renvotix.instatracker.Adapter.RelationAdapter;
import com.renvotix.instatracker.callback.AccountManager;
import com.tornedex.instatracklib.model.RealmUserFactory;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.whoseries.profileviewer.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following a fan back and unfollowing again from the relation lists write the new state into the
 * signed-in user's database, and the lists follow it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowWriteBackTest {
    /**
     * Counts onSuccess answers from the two loads below, so 2 means both followers and following
     * are stored.
     */
    private int synced;

    @BeforeClass
    public static void startServer() throws Exception {
        StubApi.startServer();
    }

    @Test
    public void followAndUnfollowAreWrittenBack() throws Exception {
        InstagramClient api = StubApi.restartApp();
        StubApi.Result<LoggedInUser> login = new StubApi.Result<>();
        api.login("maya.lens", "sunrise-42", login);
        login.await();
        // The provider is initialised before any getRealm call in this package's tests.
        RealmProvider.init(RuntimeEnvironment.getApplication(), 1);
        AccountManager.setAppContext(RuntimeEnvironment.getApplication());
        // Opened under SessionManager's current user key, the same signed-in user's database that
        // the activities below read.
        final Realm realm = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
        // Every test in this package calls reset before getInstance, so the manager is built with
        // this test's client and realm.
        SyncManager.reset();
        SyncManager sync = SyncManager.getInstance(api, realm, 200);
        SyncListener done = new SyncListener() {
            @Override
            public void onSuccess() {
                synced++;
            }

            @Override
            public void onError(String errorMessage) {
            }
        };
        // Both loads share one listener with a limit of 1500, far above 1001's 5 followers and 4
        // followed users, so each load runs to its last page.
        sync.loadFollowers("1001", "", 1500, done);
        sync.loadFollowing("1001", "", 1500, done);
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Nothing counts errors, so a failing load leaves synced below 2 and this poll
                // never holds.
                return synced == 2;
            }
        });

        // 1006 follows 1001 and is not followed back: the one fan; following it back makes it mutual.
        RecyclerView fans = list("Fans");
        // Exactly one row: 1001's 5 followers minus the 4 it already follows.
        assertEquals(1, fans.getAdapter().getItemCount());
        fans.getChildAt(0).findViewById(R.id.relation_arrow_Iv).performClick();
        // The write to the realm comes back from a request, so the test polls for it rather than
        // idling once; the fan list then drops to 0 rows.
        waitFollowing(realm, true);
        assertEquals(0, fans.getAdapter().getItemCount());

        RecyclerView mutual = list("Mutual");
        // The 4 earlier mutual follows plus 1006.
        assertEquals(5, mutual.getAdapter().getItemCount());
        int row = 0;
        // The row order is not fixed by this test, so the loop searches the adapter data for 1006
        // and throws IndexOutOfBounds if it is absent.
        while (!"1006".equals(((RelationAdapter) mutual.getAdapter()).getData().get(row).getInstagramId())) {
            row++;
        }
        mutual.getChildAt(row).findViewById(R.id.relation_arrow_Iv).performClick();
        // Lets the click's fragment transaction run, so the "unfollow" dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The list's context is the activity built in list().
        RelationActivity activity = (RelationActivity) mutual.getContext();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("unfollow");
        dialog.getDialog().findViewById(R.id.button_unfollow_layout).performClick();
        waitFollowing(realm, false);
        assertEquals(4, mutual.getAdapter().getItemCount());
    }

    /**
     * Builds a RelationActivity for one "Type" extra and idles the main looper so its queued work
     * runs. It then measures the list and lays it out at 480x800, so that the adapter's rows exist
     * as child views for getChildAt.
     */
    private static RecyclerView list(String type) {
        RelationActivity activity = Robolectric.buildActivity(RelationActivity.class,
                new Intent().putExtra("Type", type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.relation_Rv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Polls until 1006's stored following flag equals the expected value; findUserById must find
     * 1006, which the sync above stored as a follower.
     */
    private static void waitFollowing(final Realm realm, final boolean following) throws Exception {
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RealmUserFactory.findUserById(realm, "1006").isFollowing() == following;
            }
        });
    }
}
