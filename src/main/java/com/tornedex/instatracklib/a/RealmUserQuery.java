/*
 * Static helpers that build Realm queries over stored users by view count and by the two follow
 * flags. Each returns asynchronously loaded results, so the returned RealmResults starts out
 * unloaded and is filled in later by Realm. Callers should check that it has loaded or register a
 * change listener before reading it.
 */
package com.tornedex.instatracklib.a;

import com.tornedex.instatracklib.model.RealmUser;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class RealmUserQuery {

    /**
     * Returns users with a nonzero viewCount, minus the user whose instagramUserId equals the
     * given id, most viewed first. Example: view counts 5, 0 and 9 give the users with 9 and then
     * 5.
     */
    public static RealmResults<RealmUser> findViewedUsersExcept(Realm realmInstance, String instagramId) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .notEqualTo("viewCount", 0)
                .notEqualTo("instagramUserId", instagramId);
        return query.findAllSortedAsync("viewCount", Sort.DESCENDING);
    }

    /**
     * Returns the same set without excluding any id: every user with a nonzero viewCount, sorted
     * by viewCount from high to low.
     */
    public static RealmResults<RealmUser> findViewedUsers(Realm realmInstance) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .notEqualTo("viewCount", 0);
        return query.findAllSortedAsync("viewCount", Sort.DESCENDING);

    }

    /**
     * Returns users who follow the account but are not followed back: followBy true and following
     * false. No sort is set, so the order is Realm's own.
     */
    public static RealmResults<RealmUser> findFollowBackOnly(Realm realmInstance) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .equalTo("following", false)
                .equalTo("followBy", true);
        return query.findAllAsync();
    }


    /**
     * Returns viewed users with neither follow flag set, leaving out the given id, most viewed
     * first.
     */
    public static RealmResults<RealmUser> findUnfollowedViewedUsersExcept(Realm realmInstance, String instagramId) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .notEqualTo("viewCount", 0)
                .notEqualTo("instagramUserId", instagramId)
                .equalTo("following", false)
                .equalTo("followBy", false);
        return query.findAllSortedAsync("viewCount", Sort.DESCENDING);

    }

    /**
     * Returns viewed users with both follow flags false, with no id excluded, sorted by viewCount
     * descending.
     */
    public static RealmResults<RealmUser> findUnfollowedViewed(Realm realmInstance) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .notEqualTo("viewCount", 0)
                .equalTo("following", false)
                .equalTo("followBy", false);
        return query.findAllSortedAsync("viewCount", Sort.DESCENDING);
    }

    /**
     * Returns users with both flags true, meaning they follow and are followed. The results are
     * unsorted.
     */
    public static RealmResults<RealmUser> findMutualFollows(Realm realmInstance) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .equalTo("following", true)
                .equalTo("followBy", true);
        return query.findAllAsync();
    }

    /**
     * Returns users who are followed but have followBy false, in Realm's order.
     */
    public static RealmResults<RealmUser> findFollowingNotFollowingBack(Realm realmInstance) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .equalTo("following", true)
                .equalTo("followBy", false);
        return query.findAllAsync();
    }

    /**
     * Returns a raw RealmResults with no element type, matching on following alone whatever
     * followBy holds.
     */
    public static RealmResults findFollowing(Realm realmInstance) {
        final RealmQuery<RealmUser> query = realmInstance.where(RealmUser.class)
                .equalTo("following", true);
        return query.findAllAsync();
    }

}
