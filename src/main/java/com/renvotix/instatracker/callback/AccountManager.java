/*
 * Holds app-wide static state for the signed-in account: the cached GxUser, the task list, a
 * follow-in-progress flag and the counter value last shown. Request methods hand work to GxClient
 * and return at once. The result arrives later in a callback class such as MasterUserCallback,
 * TasksCallback or FollowCallback, which writes back into these static fields and then notifies
 * the listener. The converters turn Instagram User and Media entities into the resource models
 * those requests send. setAppContext must run before getCurrentUser can fall back to stored
 * preferences.
 */
package com.renvotix.instatracker.callback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.tornedex.getxapi.GxClient;
import com.tornedex.getxapi.models.GxResource;
import com.tornedex.getxapi.models.GxResourceMedia;
import com.tornedex.getxapi.models.GxResourceUser;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.GxUser;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.instatracklib.a.SyncManager;
import com.renvotix.instatracker.Activity.LoginActivity;
import com.renvotix.instatracker.dialog.ActivityStack;

import java.util.ArrayList;

/**
 * Account Manager
 */
public class AccountManager {

    // application context
    private static Context appContext;

    /**
     * The context lives in a static field for the life of the process. In the shown code only
     * getCurrentUser reads it, to reach preferences when no user is cached.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    // false while a follow request is pending or after it failed
    public static boolean canFollow = true;

    // ArrayList of GxTask
    public static ArrayList<GxTask> tasks;

    /**
     * current GxUser
     */
    static GxUser currentUser;

    /**
     * Returns the cached user if one is set. Otherwise loadCurrentUser parses the stored JSON
     * again on each call, since that path never assigns currentUser; with nothing stored it
     * returns a new blank GxUser.
     */
    public static GxUser getCurrentUser() {
        return currentUser == null ? loadCurrentUser(appContext) : currentUser;
    }

    /**
     * save user to sharedPreference
     * @param context
     */
    public static void saveCurrentUser(Context context) {
        Gson gson = new Gson();
        // Nothing is written while currentUser is null, so any earlier stored copy is kept.
        if (currentUser != null) {
            context.getSharedPreferences("GetXP_SP_NAME_MASTER_USER_INFO", Context.MODE_PRIVATE).edit().putString("GetXP_KEY_NAME_MASTER_USER_INFO", gson.toJson(currentUser)).apply();
        }
    }

    private static GxUser loadCurrentUser(Context context) {
        Gson gson = new Gson();
        if (currentUser == null) {
            // Reads the JSON that saveCurrentUser writes, from the same preference file and key.
            String userJson = context.getSharedPreferences("GetXP_SP_NAME_MASTER_USER_INFO", Context.MODE_PRIVATE).getString("GetXP_KEY_NAME_MASTER_USER_INFO", "");
            if (!TextUtils.isEmpty(userJson))
                return gson.fromJson(userJson, GxUser.class);
        }
        // Also reached when currentUser is already set, but getCurrentUser calls this only when it
        // is null.
        return new GxUser();
    }

    /**
     * get setting
     * @param masterId
     * @param listener
     */
    public static void loadSettings(Context context, String masterId, UserActionListener listener) {
        // The result arrives in SettingsCallback, which applies the coin policy.
        GxClient.getInstance(context).getSettings(masterId, new SettingsCallback(context, listener));
    }

    /**
     * launch a view follow user flow
     * @param context
     * @param masterUser
     * @param followedUser
     * @param listener
     */
    public static void followUser(Context context, User masterUser, User followedUser, UserActionListener listener) {
        // A missing target or one with id 0 ends the call silently: the listener gets neither
        // callback and canFollow is left unchanged.
        if (followedUser == null || followedUser.userId == 0)
            return;
        // Copies the followed account's profile fields into the brief sent with the request. Ids
        // go over as decimal strings, e.g. userId 12345 becomes "12345"; masterId carries the
        // master account's id, not the followed one's.
        GxUserBrief gxUser = new GxUserBrief();
        gxUser.isPrivate = followedUser.isPrivate;
        gxUser.followerCount = followedUser.followerCount;
        gxUser.followingCount = followedUser.followingCount;
        gxUser.fullName = followedUser.fullName;
        gxUser.masterId = String.valueOf(masterUser.userId);
        gxUser.username = followedUser.userName;
        gxUser.mediaCount = followedUser.mediaCount;
        gxUser.profilePicUrl = followedUser.profileUrl;
        gxUser.userId = String.valueOf(followedUser.userId);
        // Cleared before the request goes out. FollowCallback sets it back to true only on
        // success.
        canFollow = false;
        // The follow is carried by a login call with the master id, master username and the brief.
        // FollowCallback keeps the followed user for its success step.
        GxClient.getInstance(context.getApplicationContext()).login(String.valueOf(masterUser.userId), masterUser.userName,
                gxUser, new FollowCallback(followedUser, listener));
    }

    /**
     * load master user info
     * @param masterId
     * @param listener
     */
    public static void loadMasterUser(Context context, String masterId, UserActionListener listener) {
        // On success MasterUserCallback replaces currentUser with the server's copy and persists
        // it before notifying the listener.
        GxClient.getInstance(context).getUserInfo(masterId, new MasterUserCallback(context, listener));
    }

    /**
     * load task list
     * @param masterId
     * @param listener
     */
    public static boolean loadTasks(Context context, String masterId, UserActionListener listener) {
        // The list reaches the static tasks field through TasksCallback.
        GxClient.getInstance(context).getTaskList(masterId, new TasksCallback(listener));
        // Always true: it reports that the request was issued, not its outcome.
        return true;
    }

    /**
     * Convert User(Instagram entity) to GxResourceUser
     * @param masterUser
     * @return
     */
    public static GxResource toGxUser(User masterUser) {
        // The single profileUrl fills the profile picture and all three image sizes.
        GxResourceUser user = new GxResourceUser();
        user.userId = String.valueOf(masterUser.userId);
        user.username = masterUser.userName;
        user.fullName = masterUser.fullName;
        user.profilePicUrl = masterUser.profileUrl;
        user.imageThumb = masterUser.profileUrl;
        user.imageLow = masterUser.profileUrl;
        user.imageHigh = masterUser.profileUrl;
        // initialCount is the follower count at request time as a string, e.g. 250 followers gives
        // "250".
        user.initialCount = String.valueOf(masterUser.followerCount);
        return user;
    }

    /**
     * Convert User, Photo(Instagram) to GxResourceMedia
     * @param masterUser
     * @param photo
     * @param like
     * @return
     */
    public static GxResourceMedia toOfferMedia(User masterUser, Media photo, boolean like) {
        GxResourceMedia media = new GxResourceMedia();
        media.fullName = masterUser.fullName;
        media.username = masterUser.userName;
        media.profilePicUrl = masterUser.profileUrl;
        media.userId = String.valueOf(masterUser.userId);

        // The three image sizes come from the media's imageVersions2 set.
        media.imageHigh = photo.imageVersions2.getHighResolutionPhoto().url;
        media.imageLow = photo.imageVersions2.getLowResolutionPhoto().url;
        media.imageThumb = photo.imageVersions2.getThumbnailResolutionPhoto().url;

        media.mediaId = photo.identifier;
        media.mediaType = photo.mediaType;
        // A like offer records the like count as its starting point, and any other offer the view
        // count. For example, like true with likeCount 120 gives "120".
        media.initialCount = String.valueOf(like ? photo.likeCount : photo.viewCount);
        return media;
    }

    // shown count
    static int shownCount = 0;

    /**
     * updateCounter
     * @param counterView
     * @param newCount
     */
    public static void updateCounter(TextView counterView, int newCount) {
        // A null view is ignored and shownCount is left as it is.
        if (counterView != null) {
            // shownCount holds the value of the last finished animation and is shared by every
            // counter view. When it already equals newCount the text is set directly; otherwise
            // the view animates from shownCount to newCount, e.g. 40 up to 75.
            if (shownCount == newCount)
                counterView.setText(String.valueOf(newCount));
            else
                animateCounter(counterView, shownCount, newCount);
        }
    }

    /**
     * animateCounter
     * @param counterView
     * @param oldCounter
     * @param newCounter
     */
    public static void animateCounter(TextView counterView, int oldCounter, int newCounter) {
        // ofInt makes each frame's value an Integer, which CounterUpdateListener casts to int.
        ValueAnimator animator = ValueAnimator.ofInt(oldCounter, newCounter);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Runs 800 ms, eased at both ends by the interpolator.
        animator.setDuration(800);
        animator.addUpdateListener(new CounterUpdateListener(counterView));
        // shownCount changes only when the animation ends. An updateCounter call during a running
        // animation therefore still starts from the old value.
        animator.addListener(new CounterAnimatorListener(newCounter));
        animator.start();
    }

    /**
     * user logout
     *
     * @param context
     * @param userName
     */
    public static void logout(Context context, String userName) {
        // The steps run in order: end the Instagram session, clear the stored current user, reset
        // sync state, close every activity in ActivityStack, then open LoginActivity with the
        // given username.
        InstagramClient.getInstance().logout(null);
        UserManager.getInstance(context).clearCurrentUser();
        SyncManager.reset();
        ActivityStack.finishAll();
        LoginActivity.startWithUsername(context, userName);
    }
}
