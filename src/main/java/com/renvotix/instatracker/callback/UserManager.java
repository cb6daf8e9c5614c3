/*
 * Keeps the Instagram current user and master user, both in memory and as Gson JSON in the
 * "Tracker_USER_MANAGER" preference file. refreshCurrentUser copies SessionManager's logged-in
 * user into both slots. fetchCurrentUser asks InstagramClient for fresh data, and
 * CurrentUserCallback merges the counts back through updateCurrentUser. clearCurrentUser ends the
 * session and drops the stored current user.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;

/**
 * UserManager
 */
public class UserManager {

    // instance
    private static UserManager instance;

    // Gson
    private Gson gson = new Gson();

    // SharedPreferences
    private SharedPreferences preferences;

    private User currentUser;
    private User masterUser;

    /**
     * private constructor
     * @param context
     */
    private UserManager(Context context) {
        // Preferences come from the context passed to the first getInstance call; later contexts
        // are ignored.
        preferences = context.getSharedPreferences("Tracker_USER_MANAGER", Context.MODE_PRIVATE);
    }

    /**
     * get single instance
     * @param context
     * @return
     */
    public static UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    /**
     * refreshCurrentUser
     */
    public void refreshCurrentUser() {
        // The session's user becomes both the current user and the persisted master user.
        currentUser = readLoggedInUser();
        Log.d("aaa", "logUserList size:" + SessionManager.getInstance().getAllUsers().size());
        saveMasterUser(currentUser);
    }

    private void saveMasterUser(User masterUser) {
        this.masterUser = masterUser;
        String masterJson = gson.toJson(this.masterUser);
        preferences.edit().putString("Tracker_MASTER_USER", masterJson).apply();
    }

    public User getMasterUser() {
        if (masterUser == null) {
            // Preferences are read only while the in-memory copy is null; refreshCurrentUser is
            // what writes this key.
            String masterJson = preferences.getString("Tracker_MASTER_USER", "");
            masterUser = gson.fromJson(masterJson, User.class);
        }
        return masterUser;
    }

    /**
     * updateCurrentUser
     * @param user
     */
    public void updateCurrentUser(User user) {
        if (user != null && user.userId != 0) {
            // The base is the session's user, not the stored JSON. Only the media, follower and
            // following counts and the private flag come from the fetched user.
            currentUser = readLoggedInUser();
            currentUser.mediaCount = user.mediaCount;
            currentUser.followerCount = user.followerCount;
            currentUser.followingCount = user.followingCount;
            currentUser.isPrivate = user.isPrivate;
            String userJson = gson.toJson(currentUser);
            // Persisted so getCurrentUser can serve it from preferences once the in-memory copy is
            // cleared.
            preferences.edit().putString("Tracker_CURRENT_USER", userJson).apply();
        }
    }

    /**
     * getCurrentUser
     * @return
     */
    public User getCurrentUser() {
        User user;
        // Lookup order is the in-memory user, then the stored JSON, then the session's user; the
        // result is not cached here.
        if (currentUser == null) {
            String userJson = preferences.getString("Tracker_CURRENT_USER", "");
            if (TextUtils.isEmpty(userJson))
                user = readLoggedInUser();
            else
                user = gson.fromJson(userJson, User.class);
        } else {
            user = currentUser;
        }
        return user;
    }

    /**
     * fetchCurrentUser from InstagramClient
     * @param listener
     */
    public void fetchCurrentUser(UserResultListener listener) {
        User user = getCurrentUser();
        // With no user to look up, no request is made and the listener is never called.
        if (user != null) {
            InstagramClient.getInstance().userInfo(String.valueOf(user.userId), new CurrentUserCallback(this, listener));
        }
    }

    /**
     * Only the current user is dropped; the master user stays in memory and in preferences.
     */
    public void clearCurrentUser() {
        SessionManager.getInstance().logout();
        currentUser = null;
        preferences.edit().remove("Tracker_CURRENT_USER").apply();
    }

    private User readLoggedInUser() {
        return SessionManager.getInstance().getCurrentUser();
    }
}
