/*
 * Tracks the signed-in user and keeps every saved account in one private preferences file, each
 * stored as Gson JSON under its user id, plus one entry naming the current account. login
 * validates and activates a session, saves it and marks it current; switchUser and restoreSession
 * reload an account from its JSON; logout deletes the current entry and clears the marker. The
 * in-memory user and credential change only through setSession or the reset in switchUser, with
 * the listener told each time. init must run before getInstance returns anything but null.
 */
package com.prilanor.instagramPrivateApi.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilanor.instagramPrivateApi.Module.entity.Credential;
import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SessionManager {
    private static SharedPreferences prefs;
    private static SessionManager instance;
    private static Gson gson;

    private User currentUser;
    private Credential credential;
    private UserChangeListener listener;
    public String lastUserName;

    /*
     * Getters
     */
    public User getCurrentUser() {
        return currentUser;
    }

    public Credential getCredential() {
        return credential;
    }

    /*
     * Initialization
     */
    public static void init(Context context) {
        // Later calls are ignored, so the first context passed wins.
        if (instance == null) {
            instance = new SessionManager(context);
        }
    }

    public void setListener(UserChangeListener listener) {
        this.listener = listener;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * gson and prefs are static, so they belong to whatever single instance init creates.
     */
    private SessionManager(Context context) {
        gson = new Gson();
        prefs = context.getSharedPreferences("logged_in_user_list", Context.MODE_PRIVATE);
    }

    //--------------------------------------------
    //      session
    //--------------------------------------------
    public void restoreSession() {
        // An empty key, as on first run or after logout, makes switchUser clear the session and
        // report a null user.
        String currentUserKey = getCurrentUserKey();
        switchUser(currentUserKey);
    }

    public boolean login(LoggedInUser loggedInUser) {
        boolean result = false;
        // Nothing is persisted unless setSession accepts the user; the stored key is the id as
        // text, so userId 42 is saved and marked current under "42".
        if (setSession(loggedInUser)) {
            saveUser(loggedInUser);
            setCurrentUserKey(String.valueOf(loggedInUser.user.userId));
            result = true;
        }
        return result;
    }

    public boolean switchUser(String key) {
        boolean result = false;
        if (!TextUtils.isEmpty(key)) {
            LoggedInUser loggedInUser = loadUser(key);
            result = setSession(loggedInUser);
        }
        // On failure, including an empty key or missing entry, the session is cleared but the
        // previous name is kept in lastUserName.
        if (result) {
            setCurrentUserKey(key);
        } else {
            if (currentUser != null) lastUserName = new String(currentUser.userName);
            currentUser = null;
            credential = null;
        }
        // On success the listener is called twice, once inside setSession and again here.
        if (listener != null) listener.onUserChanged(currentUser);
        return result;
    }

    public boolean setSession(LoggedInUser loggedInUser) {
        boolean result = false;

        if (loggedInUser != null) {
            User user = loggedInUser.user;
            Credential newCredential = loggedInUser.credential;
            // A zero userId counts as no user, matching the check in storeUser.
            if (user != null && user.userId != 0 && newCredential != null) {
                credential = newCredential;
                currentUser = user;
                if (listener != null) listener.onUserChanged(currentUser);
                result = true;
            }
        }
        return result;
    }

    public boolean logout() {
        // The current key is read before any clearing; switchUser(null) then resets the in-memory
        // user and notifies the listener with null.
        removeUser(getCurrentUserKey());
        clearCurrentUserKey();
        switchUser(null);
        return true;
    }

    //----------------------------------------
    //    current user key
    //----------------------------------------
    public void clearCurrentUserKey() {
        setCurrentUserKey("");
    }

    public String getCurrentUserKey() {
        return prefs.getString("current_logged_user", "");
    }

    public void setCurrentUserKey(String value) {
        prefs.edit().putString("current_logged_user", value).apply();
    }

    //----------------------------------------
    //      user list manager
    //----------------------------------------
    public ArrayList<User> getAllUsers() {
        Map<String, ?> all = prefs.getAll();
        ArrayList<User> users = null;
        if (all != null) {
            users = new ArrayList<>();

            Iterator<? extends Map.Entry<String, ?>> iterator = all.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ?> entry = iterator.next();
                // Each entry other than the current-user marker is parsed as LoggedInUser JSON,
                // and only its user part is collected, in the map's iteration order.
                if (!TextUtils.equals(entry.getKey(), "current_logged_user")) {
                    String json = (String) entry.getValue();
                    if (!TextUtils.isEmpty(json)) {
                        LoggedInUser u = gson.fromJson(json, LoggedInUser.class);
                        users.add(u.user);
                    }
                }
            }
        }
        return users;
    }

    public boolean removeUser(String key) {
        boolean result = false;
        // Deleting any nonempty key also clears the current-user marker, even when the removed
        // account is not the current one.
        if (!TextUtils.isEmpty(key)) {
            deleteUserEntry(key);
            clearCurrentUserKey();
            result = true;
        }
        return result;
    }

    public boolean saveUser(LoggedInUser loggedInUser) {
        boolean result = false;
        // Only null is rejected here, so the result is true even when storeUser skips an
        // incomplete user.
        if (loggedInUser != null) {
            storeUser(loggedInUser);
            result = true;
        }
        return result;
    }

    public void storeUser(LoggedInUser loggedInUser) {
        // Same completeness rule as setSession: a user, a credential and a nonzero id.
        if (loggedInUser != null && loggedInUser.user != null && loggedInUser.credential != null && loggedInUser.user.userId != 0) {
            String json = gson.toJson(loggedInUser);
            long uid = loggedInUser.user.userId;
            prefs.edit().putString(String.valueOf(uid), json).apply();
        }
    }

    public void deleteUserEntry(@NonNull String key) {
        if (!TextUtils.isEmpty(key)) {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Returns null for an empty key or a missing entry.
     */
    public LoggedInUser loadUser(String key) {
        LoggedInUser loggedInUser = null;
        if(!TextUtils.isEmpty(key)) {
            String jsonStr = prefs.getString(key, "");
            if (!TextUtils.isEmpty(jsonStr)) {
                loggedInUser =  gson.fromJson(jsonStr, LoggedInUser.class);
            }
        }
        return loggedInUser;
    }
}
