/*
 * Static helpers for RealmUser records keyed by the string form of an Instagram user id. They look
 * up or create users, recount likes, comments and their sum into each user, and run asynchronous
 * passes that stamp unfollow dates and clear stale follow flags. The count helpers write into
 * managed users, so Realm requires the caller to be inside a write transaction; the two relation
 * passes open their own async transactions. Timestamps come from getCurrentDate, which truncates
 * to the minute, so values written within the same minute compare equal.
 */
package com.tornedex.instatracklib.model;

import android.text.TextUtils;

import com.prilanor.instagramPrivateApi.Module.entity.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;

public class RealmUserFactory {

    /**
     * Returns null for a null input. An existing record only has its update time refreshed; name,
     * full name and profile URL are copied only when a new RealmUser is built. A new user is
     * returned unmanaged, without being added to the realm here.
     */
    public static RealmUser createRealmUserFromInsta(Realm realm, User instaUser) {
        RealmUser user = null;
        if(instaUser != null) {
            // Appending "" turns the numeric id into text so it can match the string field.
            RealmResults<RealmUser> users = realm.where(RealmUser.class).equalTo("instagramUserId", instaUser.userId + "").findAll();
            if(!users.isEmpty()) {
                user = users.first();
                user.setUpdateTime(getCurrentDate());
            } else {
                user = new RealmUser();
                user.setInstagramId(instaUser.userId + "");
                user.setUsername(instaUser.userName);
                user.setFullname(instaUser.fullName);
                user.setProfileUrl(instaUser.profileUrl);
                user.setCreateTime(getCurrentDate());
                user.setUpdateTime(getCurrentDate());
            }
        }
        return user;
    }


    /**
     * get the current time truncated to the minute, in milliseconds
     */
    public static long getCurrentDate() {
        // All fields are read before clear() wipes them. Example: a local time of 14:37:52.418
        // becomes 14:37:00.000.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        cal.clear();
        cal.set(year, month, day, hour, min, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();

    }


    public static int getUserLikedCount(Realm realm, String instaUserId) {
        if(TextUtils.isEmpty(instaUserId) || realm == null) {
            return 0;
        }
        // Counted by an "id" suffix match on "_" + user id, unlike comments, which match ownerUserId exactly.
        return (int)realm.where(RealmLike.class).endsWith("id", "_" + instaUserId).count();
    }

    public static int getUserCommentCount(Realm realm, String instaUserId) {
        if(TextUtils.isEmpty(instaUserId) || realm == null) {
            return 0;
        }
        return (int)realm.where(RealmComment.class).equalTo("ownerUserId", instaUserId).count();
    }

    /**
     * Returns the recount even when no user has that id; in that case nothing is written.
     */
    public static int updateUserLikedCount(Realm realm, String instaUserId) {
        int count = 0;
        if(!TextUtils.isEmpty(instaUserId) && realm != null) {
            RealmUser user = RealmUserFactory.findUserById(realm, instaUserId);
            count = getUserLikedCount(realm, instaUserId);
            if(user != null) {
                user.setLikeCount(count);
            }
        }
        return count;
    }


    public static int updateUserCommentCount(Realm realm, String instaUserId) {
        int count = 0;
        if(!TextUtils.isEmpty(instaUserId) && realm != null) {
            RealmUser user = RealmUserFactory.findUserById(realm, instaUserId);
            count = getUserCommentCount(realm, instaUserId);
            if (user != null) {
                user.setCommentCount(count);
            }
        }
        return count;
    }

    /**
     * Users with an empty id are skipped inside updateUserCommentCount and keep their old count.
     */
    public static void updateAllUserCommentCount(Realm realm) {
        RealmResults<RealmUser> allUsers = realm.where(RealmUser.class).findAll();
        if(!allUsers.isEmpty()) {
            for(RealmUser user : allUsers) {
                updateUserCommentCount(realm, user.getInstagramId());
            }
        }
    }

    public static void updateAllUserLikeCount(Realm realm) {
        RealmResults<RealmUser> allUsers = realm.where(RealmUser.class).findAll();
        if (!allUsers.isEmpty()) {
            for(RealmUser user : allUsers) {
                updateUserLikedCount(realm, user.getInstagramId());
            }
        }
    }

    public static void updateAllUserViewCount(Realm realm) {
        RealmResults<RealmUser> allUsers = realm.where(RealmUser.class).findAll();
        if(!allUsers.isEmpty()) {
            for(RealmUser user : allUsers) {
                updateUserViewCount(realm, user.getInstagramId());
            }
        }
    }


    /**
     * A view is counted as a comment or a like. Example: 3 comments and 5 likes store 8.
     */
    public static int updateUserViewCount(Realm realm, String instaUserId) {
        int count = 0;
        if(!TextUtils.isEmpty(instaUserId) && realm != null) {
            RealmUser user = RealmUserFactory.findUserById(realm, instaUserId);
            count = getUserCommentCount(realm, instaUserId) + getUserLikedCount(realm, instaUserId);
            if(user != null) {
                user.setViewCount(count);
            }
        }
        return count;
    }


    /**
     * If several records share the id, the first result is returned.
     */
    public static RealmUser findUserById(Realm realm, String instaUserId) {
        RealmUser user = null;
        if(!TextUtils.isEmpty(instaUserId) && realm != null){
            RealmResults<RealmUser> users = realm.where(RealmUser.class).equalTo("instagramUserId", instaUserId).findAll();
            if(!users.isEmpty()) {
                user = users.first();
            }
        }
        return user;
    }


    /**
     * Stamps an unfollow date on users who are still marked followBy, have no unfollow date and
     * have a followByUpdateTime different from the current minute's value. Users updated in the
     * current minute are left alone. The query runs on the transaction's realm, not on the
     * argument.
     */
    public static void updateCurrentUnFollowerUser(Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long currentTime = getCurrentDate();

                RealmResults<RealmUser> users = realm.where(RealmUser.class).equalTo("followBy", true).equalTo("unFollowDate", 0).notEqualTo("followByUpdateTime", currentTime).findAll();
                if(!users.isEmpty()) {
                    for(RealmUser user : users) {
                        user.setUnFollowDate(RealmUserFactory.getCurrentDate());
                    }
                }
            }
        });

    }

    /**
     * Clears followBy and following on users whose matching update time is more than three minutes
     * (180000 ms) before the current minute. Example: at 14:40:00 the cutoff is 14:37:00, so
     * 14:36:00 is cleared and 14:37:00 is kept.
     */
    public static void updateRelation(Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long currentTime = getCurrentDate();

                RealmResults<RealmUser> userFollowBys = realm.where(RealmUser.class).equalTo("followBy", true).lessThan("followByUpdateTime", currentTime - 3 * 60 * 1000).findAll();
                if(!userFollowBys.isEmpty()) {
                    for(RealmUser user : userFollowBys) {
                        user.setFollowBy(false);
                    }
                }


                RealmResults<RealmUser> userFollowings = realm.where(RealmUser.class).equalTo("following", true).lessThan("followingUpdateTime", currentTime - 3 * 60 * 1000).findAll();
                if(!userFollowings.isEmpty()) {
                    for(RealmUser user : userFollowings) {
                        user.setFollowing(false);
                    }
                }
            }
        });

    }


}
