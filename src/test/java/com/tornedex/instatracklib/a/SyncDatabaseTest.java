/*
 * Fills a fresh realm directly through the model factories and transactions, with no sync
 * requests, and then exercises finishSync and the RealmUserQuery queries the screens use. Every
 * test gets a realm name not used before in this run, and a SyncManager over
 * InstagramClient.getInstance with a media limit of 200. Work that the factories, finishSync and
 * query results queue on the main looper runs only when idle() is called. The listener and a
 * change listener append to heard, so both the order and the number of answers can be asserted.
 */
package com.tornedex.instatracklib.a;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.Module.entity.Comment;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.tornedex.instatracklib.model.RealmCommentFactory;
import com.tornedex.instatracklib.model.RealmLikeFactory;
import com.tornedex.instatracklib.model.RealmMedia;
import com.tornedex.instatracklib.model.RealmMediaFactory;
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
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recount and the screens' queries on data put into the database through the factories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncDatabaseTest {
    /**
     * Static, so the count keeps rising across the tests of one run and each setUp opens a new
     * name (db1, db2, and so on).
     */
    private static int realms;
    private final Gson gson = new Gson();
    /**
     * Gathers "ok", "error ..." and change-listener sizes in the order they arrive.
     */
    private final List<String> heard = new ArrayList<>();
    private Realm realm;
    private SyncManager sync;

    @BeforeClass
    public static void startServer() throws Exception {
        // The client reads its base URL once, so the stand-in server must be up before it loads.
        StubApi.startServer();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        RealmProvider.init(app, 1);
        realm = RealmProvider.getRealm("db" + (++realms));
        // The client is initialised before getInstance reads it on the next line.
        InstagramClient.init(app, false);
        SyncManager.reset();
        sync = SyncManager.getInstance(InstagramClient.getInstance(), realm, 200);
    }

    @Test
    public void finishSyncRecountsLikesCommentsAndViewsOfEachUser() {
        // Trace of the expected counts. Media 100 is liked by 5, 45 and 105, media 200 by 5 only,
        // and 45 comments twice on 100. That gives likes 5=2, 45=1, 105=1 and comments 45=2. Each
        // view count comes out as likes plus comments: 5 gets 2+0, 45 gets 1+2 and 105 gets 1+0.
        Media first = media("100");
        Media second = media("200");
        RealmMediaFactory.createRealmMediaFromInsta(first, realm);
        RealmMediaFactory.createRealmMediaFromInsta(second, realm);
        // Like ids are "mediaPk_userId": user 5 must not count the likes of users 45 and 105.
        RealmLikeFactory.addLikerToRealm(realm, first, users(5, 45, 105));
        RealmLikeFactory.addLikerToRealm(realm, second, users(5));
        // Comments are attached to the media by its id string, "100" here.
        RealmCommentFactory.addCommentListToRealm(realm, "100", new ArrayList<>(Arrays.asList(comment(1, 45), comment(2, 45))));
        idle();

        sync.finishSync(listener());
        idle();

        // Exactly one success and no error answer.
        assertEquals(Arrays.asList("ok"), heard);
        assertCounts("5", 2, 0, 2);
        assertCounts("45", 1, 2, 3);
        assertCounts("105", 1, 0, 1);
        RealmMedia stored = realm.where(RealmMedia.class).equalTo("mediaId", "100").findAll().first();
        assertEquals(3, stored.getLikeList().size());
        // Index 1 needs both comments stored on media 100; either one belongs to 45.
        assertEquals("45", stored.getCommentList().get(1).getOwnerUser().getInstagramId());
    }

    @Test
    public void finishSyncDemotesUsersNoLongerSeenInTheLists() {
        // After these two transactions 5 and 45 are marked as followers, and 45 and 105 as
        // followed.
        realm.executeTransaction(new FollowersTransaction(null, users(5, 45)));
        realm.executeTransaction(new FollowingTransaction(null, users(45, 105)));
        // 45 and 105 were last seen in the follower / following list ten minutes ago.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // 10 * 60 * 1000 = 600000 ms before the factory's current date.
                long earlier = RealmUserFactory.getCurrentDate() - 10 * 60 * 1000;
                RealmUserFactory.findUserById(realm, "45").setFollowByUpdateTime(earlier);
                RealmUserFactory.findUserById(realm, "105").setFollowingUpdateTime(earlier);
            }
        });

        // The update times not moved back stay fresher, so finishSync keeps 5 as a follower and 45
        // as followed. It clears 45's follower flag and 105's following flag, since those times
        // are now older.
        sync.finishSync(listener());
        idle();

        assertTrue(RealmUserFactory.findUserById(realm, "5").isFollowBy());
        assertFalse(RealmUserFactory.findUserById(realm, "45").isFollowBy());
        assertTrue(RealmUserFactory.findUserById(realm, "45").isFollowing());
        assertFalse(RealmUserFactory.findUserById(realm, "105").isFollowing());
    }

    @Test
    public void queriesSplitRelationsAndRankViewersWithoutSelf() {
        // Relations in this test: 5 follows only, 45 follows and is followed, and 105 is only
        // followed. Users 7 and 8 have no relation at all.
        realm.executeTransaction(new FollowersTransaction(null, users(5, 45)));
        realm.executeTransaction(new FollowingTransaction(null, users(45, 105)));
        // Views: self 1 -> 9, fan 5 -> 2, mutual 45 -> 3, non-follower 105 -> 1, stranger 7 -> 4, 8 -> 0.
        setViews(new long[]{1, 5, 45, 105, 7, 8}, new int[]{9, 2, 3, 1, 4, 0});

        // The expected results, traced from the view counts set below. Fans are [5], mutual is
        // [45] and non-followers are [105]. Viewers exclude self 1 and user 8 with 0 views, and
        // rank the rest by count: 7(4), 45(3), 5(2), 105(1). Admirers keep only the viewed users
        // with no relation either way, which leaves [7].
        RealmResults<RealmUser> fans = RealmUserQuery.findFollowBackOnly(realm);
        RealmResults<RealmUser> mutual = RealmUserQuery.findMutualFollows(realm);
        RealmResults<RealmUser> nonFollowers = RealmUserQuery.findFollowingNotFollowingBack(realm);
        RealmResults<RealmUser> viewers = RealmUserQuery.findViewedUsersExcept(realm, "1");
        RealmResults<RealmUser> admirers = RealmUserQuery.findUnfollowedViewedUsersExcept(realm, "1");
        fans.addChangeListener(new RealmChangeListener<RealmResults<RealmUser>>() {
            @Override
            public void onChange(RealmResults<RealmUser> element) {
                heard.add("fans " + element.size());
            }
        });
        // The results are still empty here; they fill when the looper runs, and that fill is what
        // the listener hears as "fans 1".
        assertEquals(0, fans.size());
        idle();

        assertEquals(Arrays.asList("fans 1"), heard);
        assertEquals(Arrays.asList("5"), ids(fans));
        assertEquals(Arrays.asList("45"), ids(mutual));
        assertEquals(Arrays.asList("105"), ids(nonFollowers));
        assertEquals(Arrays.asList("7", "45", "5", "105"), ids(viewers));
        assertEquals(Arrays.asList("7"), ids(admirers));

        // Following the fan back moves it from fans to mutual.
        realm.executeTransaction(new FollowingTransaction(null, users(5)));
        // "fans 0" arrives without idling, because the commit made on this same thread delivers
        // the change at once.
        assertEquals(Arrays.asList("fans 1", "fans 0"), heard);
        assertEquals(Arrays.asList("5", "45"), ids(mutual));
    }

    /**
     * Pairs ids[i] with views[i], so the two arrays must have the same length. Each user is
     * created from a one-element users() list and then written back with its count.
     */
    private void setViews(final long[] ids, final int[] views) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < ids.length; i++) {
                    RealmUser user = RealmUserFactory.createRealmUserFromInsta(realm, users(ids[i]).get(0));
                    user.setViewCount(views[i]);
                    realm.copyToRealmOrUpdate(user);
                }
            }
        });
    }

    /**
     * Each failure message starts with the user id and names the counter that differs.
     */
    private void assertCounts(String id, int likes, int comments, int views) {
        RealmUser user = RealmUserFactory.findUserById(realm, id);
        assertEquals(id + " likes", likes, user.getLikeCount());
        assertEquals(id + " comments", comments, user.getCommentCount());
        assertEquals(id + " views", views, user.getViewCount());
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

    private static List<String> ids(List<RealmUser> users) {
        List<String> ids = new ArrayList<>();
        for (RealmUser user : users) {
            ids.add(user.getInstagramId());
        }
        return ids;
    }

    /**
     * Parses a minimal User for each id with Gson, from JSON that holds only pk and the username
     * "user" + id.
     */
    private ArrayList<User> users(long... ids) {
        ArrayList<User> users = new ArrayList<>();
        for (long id : ids) {
            users.add(gson.fromJson("{\"pk\":" + id + ",\"username\":\"user" + id + "\"}", User.class));
        }
        return users;
    }

    /**
     * A Media with the given pk, owner pk 1, a fixed taken_at and one image candidate. This is
     * enough for RealmMediaFactory to store it.
     */
    private Media media(String pk) {
        return gson.fromJson("{\"pk\":\"" + pk + "\",\"taken_at\":1500000000,\"user\":{\"pk\":1},"
                + "\"image_versions2\":{\"candidates\":[{\"url\":\"http://127.0.0.1/" + pk + ".jpg\"}]}}", Media.class);
    }

    /**
     * The comment's user_id and nested user pk are the same id, so the comment's owner is that
     * user.
     */
    private Comment comment(long pk, long userId) {
        return gson.fromJson("{\"pk\":" + pk + ",\"user_id\":" + userId + ",\"text\":\"hi\",\"user\":{\"pk\":" + userId + "}}", Comment.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
