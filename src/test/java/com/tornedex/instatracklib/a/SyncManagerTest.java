/*
 * Runs the follower, following and feed loads of SyncManager against StubApi's seeded server,
 * which pages its answers 3 items at a time. Each test restarts the client, waits for the login to
 * finish and then opens a realm name not used before in this run. SyncManager answers through a
 * listener that appends "ok" or "error <message>" to heard. settle() decides when a load has
 * finished by looking at three things together: the count of those answers, the client's running
 * calls and the main looper.
 */
package com.tornedex.instatracklib.a;

import android.app.Application;
import android.os.Looper;

import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.tornedex.instatracklib.model.RealmMedia;
import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.model.RealmUserFactory;
import com.tornedex.instatracklib.realm.RealmProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Follower, following and feed sync through SyncManager and the private API client, against the
 * stand-in API server (stubs/api-seed.json, pages of 3), as MainActivity starts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncManagerTest {
    /**
     * Rises across tests so every setUp gets a fresh "syncN" realm.
     */
    private static int realms;
    private final List<String> heard = new ArrayList<>();
    private InstagramClient api;
    private Realm realm;

    @BeforeClass
    public static void startServer() throws Exception {
        StubApi.startServer();
    }

    @Before
    public void setUp() throws Exception {
        api = StubApi.restartApp();
        StubApi.Result<LoggedInUser> login = new StubApi.Result<>();
        api.login("maya.lens", "sunrise-42", login);
        // Blocks until the login answers, so the loads below start after it.
        login.await();
        RealmProvider.init(RuntimeEnvironment.getApplication(), 1);
        realm = RealmProvider.getRealm("sync" + (++realms));
        SyncManager.reset();
    }

    @Test
    public void followersAndFollowingArePagedUpToTheLimit() throws Exception {
        // 1001 has 5 followers and follows 4; the limit is checked after each page of 3.
        SyncManager.getInstance(api, realm, 200).loadFollowers("1001", "", 3, listener());
        settle(1);
        assertEquals(3, realm.where(RealmUser.class).equalTo("followBy", true).count());

        // heard already holds one answer, so settle(3) waits for the two new loads. Their pages
        // give 3+2 followers and 3+1 followed users.
        SyncManager.reset();
        SyncManager sync = SyncManager.getInstance(api, realm, 200);
        sync.loadFollowers("1001", "", 1500, listener());
        sync.loadFollowing("1001", "", 1500, listener());
        settle(3);
        assertEquals(5, realm.where(RealmUser.class).equalTo("followBy", true).count());
        assertEquals(4, realm.where(RealmUser.class).equalTo("following", true).count());
    }

    @Test
    public void feedSyncStoresLikersAndCommentsThenRanksViewers() throws Exception {
        SyncManager.getInstance(api, realm, 200).loadFeed("1001", listener());
        settle(1);

        // All 4 posts are stored, because the media limit of 200 is never reached.
        assertEquals(4, realm.where(RealmMedia.class).findAll().size());
        // 1002 liked 2001 and 2003 and commented once on 2001; 1001's own comment counts for 1001.
        RealmUser top = RealmUserFactory.findUserById(realm, "1002");
        assertEquals(2, top.getLikeCount());
        assertEquals(1, top.getCommentCount());
        // 1001's view count of 1 is its own single comment.
        assertEquals(1, RealmUserFactory.findUserById(realm, "1001").getViewCount());
        RealmResults<RealmUser> viewers = RealmUserQuery.findViewedUsersExcept(realm, "1001");
        // The query results load on the main looper, so it is idled before their size is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 1002 ranks first: its 2 likes plus 1 comment give a view count of 3.
        assertEquals(5, viewers.size());
        assertEquals("1002", viewers.get(0).getInstagramId());
        assertEquals(3, viewers.get(0).getViewCount());
    }

    @Test
    public void feedSyncStopsAtTheMediaLimit() throws Exception {
        // 1001 has 4 posts in pages of 3: a limit of 3 ends with the first page.
        SyncManager sync = SyncManager.getInstance(api, realm, 3);
        sync.loadFeed("1001", listener());
        settle(1);
        assertEquals(3, realm.where(RealmMedia.class).findAll().size());
        assertEquals(3, sync.mediaList.size());
    }

    @Test
    public void failedRequestReportsTheErrorAndSkipsTheRecount() throws Exception {
        // User 999 is not in the seed, so the server answers with an error. The listener hears it
        // first and no user row is written.
        SyncManager.getInstance(api, realm, 200).loadFollowers("999", "", 1500, listener());
        settle(1);
        assertEquals("error User not found", heard.get(0));
        assertEquals(0, realm.where(RealmUser.class).findAll().size());
    }

    /** Runs the main looper until the listener has heard enough, no request runs and nothing is queued. */
    private void settle(final int answers) throws Exception {
        // The answer count includes errors as well as successes. The 20 ms sleep gives the network
        // thread time between polls.
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Thread.sleep(20);
                return heard.size() >= answers && api.runningCallCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    private SyncListener listener() {
        return new SyncListener() {
            @Override
            public void onSuccess() {
                heard.add("ok");
            }

            @Override
            public void onError(String errorMessage) {
                heard.add("error " + errorMessage);
            }
        };
    }
}
