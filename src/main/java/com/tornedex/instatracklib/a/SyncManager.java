/*
 * Singleton coordinator that starts API request chains for a user's feed, comments, likers,
 * followers and following. Each reply goes to a callback that stores data in Realm and may ask
 * this class for the next page. The counters and the collected media list live on the instance and
 * are changed by those callbacks. When a comment or liker chain ends, finishSync runs the stats
 * recomputation only once the client reports no calls still running.
 */
package com.tornedex.instatracklib.a;

import android.util.Log;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.service.InstagramClient;

import io.realm.Realm;

import java.util.ArrayList;

public class SyncManager {
    /**
     * Running totals of media, followers and following handled so far. Nothing here resets them,
     * so counting from zero needs reset() and then a fresh getInstance.
     */
    int mediaCount;
    int followerCount;
    int followingCount;

    private InstagramClient api;
    Realm realm;
    /**
     * Media cap used by feed paging. The follower and following chains take their own limit
     * argument instead.
     */
    int limit;
    /**
     * instance holds the one shared manager, and mediaList gathers each media item the feed
     * callback accepts.
     */
    ArrayList<Media> mediaList = new ArrayList<>();    private static SyncManager instance;
    private SyncManager(InstagramClient api, Realm realm, int limit) {
        this.api = api;
        this.realm = realm;
        this.limit = limit;
    }

    /**
     * The arguments matter only on the first call. Later calls return the existing instance with
     * its original client, Realm and limit, even if different ones are passed.
     */
    public static SyncManager getInstance(InstagramClient api, Realm realm, int limit) {
        if (instance == null) {
            instance = new SyncManager(api, realm, limit);
        }
        return instance;
    }

    /**
     * Drops the singleton so the next getInstance builds a new one. Callbacks already in flight
     * keep their reference to the old instance.
     */
    public static void reset() {
        instance = null;
    }

    public void loadFeed(String userId, SyncListener listener){
        // An empty cursor asks for the first page.
        loadFeedPage(userId, "", listener);
    }

    void loadFeedPage(String userId, String nextMaxId, SyncListener listener){
        api.userFeed(String.valueOf(userId), nextMaxId,  new FeedCallback(this, userId, listener));

    }


    final void loadComments(String mediaId, String maxId, SyncListener listener) {
        api.comments(mediaId, maxId, new CommentCallback(this, mediaId, listener));
    }

    void loadLikers(Media media, SyncListener listener) {
        // Likers are fetched with the media's pk, while the whole media object goes to the
        // callback for storage.
        api.likers(media.pk, new LikeCallback(this, media, listener));
    }

    // Recomputes the user statistics once no request is still running
    public void finishSync(SyncListener listener) {
        // The count comes from the client and covers every call it still has running, not only
        // those of one chain.
        int taskCount = api.runningCallCount();
        Log.d("aaa", "runningTaskCount:" + taskCount);
        // A callback that finds calls still running does nothing here, so its listener gets no
        // result from this path. Only a callback that sees zero queues the stats transaction.
        if (taskCount == 0) {
            realm.executeTransactionAsync(new StatsUpdateTransaction(this),
                    new StatsSuccessCallback(this, listener),
                    new StatsErrorCallback(this, listener));
        }
    }

    /**
     * limit here caps followerCount and is separate from the media limit field.
     */
    public void loadFollowers(String userId, String nextMaxId, int limit, SyncListener listener) {
        api.followers(userId, nextMaxId, new FollowersCallback(this, limit, userId, listener));
    }

    /**
     * limit here caps followingCount. The callback decides from bigList whether to request the
     * next page.
     */
    public void loadFollowing(String userId, String nextMaxId, int limit, SyncListener listener) {
        api.following(userId, nextMaxId, new FollowingCallback(this, limit, userId, listener));
    }
}
