/*
 * An OkHttp CookieJar that keeps the cookies of one current user in a map. It mirrors the
 * persistent ones to SharedPreferences under keys shaped user|name@domain. OkHttp calls
 * saveFromResponse after each response and loadForRequest before each request. Both work on the
 * map of whichever user CookieCache.setCookie last selected. Switching users clears the map and
 * reloads only that user's entries from preferences, so the previous user's session cookies are
 * gone. The map and userName are only touched under the store's monitor, which the inner classes
 * lock as CookieStore.this.
 */
package com.prilanor.instagramPrivateApi.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar holding one set of cookies per user name. getCookieCache().setCookie(name)
 * selects whose cookies requests send and responses fill; persistent cookies are kept in
 * SharedPreferences, so a user's session survives a restart of the app.
 */
public class CookieStore implements CookieJar {

    private final SharedPreferences prefs;
    private final CookieCache cookieCache = new CookieCache();
    private final CookieManager cookieManager = new CookieManager();

    /**
     * The current user's cookies, keyed by name@domain. A null user name is kept as "".
     */
    private final Map<String, Cookie> cookies = new HashMap<>();
    private String userName = "";

    public CookieStore(Context context, String tag) {
        // The tag gives each store its own preferences file, so two stores with different tags
        // never share cookies.
        prefs = context.getSharedPreferences("InstagramCookies" + tag, Context.MODE_PRIVATE);
        // Loads the cookies saved under the empty user name, so a store built before any login
        // still sends them.
        cookieCache.setCookie(null);
    }

    public CookieCache getCookieCache() {
        return cookieCache;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            // Keyed by name and domain only, so a cookie with the same name and domain but another
            // path replaces the earlier one.
            String key = cookie.name() + "@" + cookie.domain();
            // An expired cookie (for example max-age=0) deletes the stored one.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(prefKey(userName, key));
            } else {
                cookies.put(key, cookie);
                // Session cookies live only in the map and are lost on an app restart or a user
                // switch.
                if (cookie.persistent()) {
                    editor.putString(prefKey(userName, key), cookie.toString());
                }
            }
        }
        // apply writes to disk in the background; the map is already updated, so the next request
        // sees the change at once.
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            // Expired cookies are skipped but stay in the map until a response removes them or
            // setCookie rebuilds it. matches checks the URL against the cookie's domain, path and
            // secure flag.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static String prefKey(String userName, String cookieKey) {
        return userName + "|" + cookieKey;
    }

    /**
     * Switches and forgets the per-user cookie sets.
     */
    public class CookieCache {

        /**
         * Makes userName's stored cookies the current ones; null means no user.
         */
        public void setCookie(String name) {
            synchronized (CookieStore.this) {
                userName = name == null ? "" : name;
                cookies.clear();
                // The prefix is the user name followed by "|", with "" for no user, so only
                // entries saved under that name are loaded.
                String prefix = prefKey(userName, "");
                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    if (entry.getKey().startsWith(prefix)) {
                        String key = entry.getKey().substring(prefix.length());
                        String domain = key.substring(key.lastIndexOf('@') + 1);
                        Cookie cookie = Cookie.parse(HttpUrl.parse("http://" + domain + "/"), (String) entry.getValue());
                        // A cookie that fails to parse or has expired is skipped, but its
                        // preference entry stays on disk.
                        if (cookie != null && cookie.expiresAt() >= System.currentTimeMillis()) {
                            cookies.put(key, cookie);
                        }
                    }
                }
            }
        }

        /**
         * Deletes every cookie of the named user, in memory when it is the current one and on disk.
         */
        public void removeCookie(String name) {
            synchronized (CookieStore.this) {
                String owner = name == null ? "" : name;
                // The in-memory set is cleared only when the named user is the current one;
                // removing another user touches the disk only.
                if (owner.equals(userName)) {
                    cookies.clear();
                }
                SharedPreferences.Editor editor = prefs.edit();
                // Removals are gathered in the editor and applied once after the loop, so nothing
                // is removed while the keys are being iterated.
                Iterator<String> keys = prefs.getAll().keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.startsWith(prefKey(owner, ""))) {
                        editor.remove(key);
                    }
                }
                editor.apply();
            }
        }
    }

    /**
     * Reads the current user's cookies.
     */
    public class CookieManager {

        public List<Cookie> getCookies() {
            synchronized (CookieStore.this) {
                // Returns a new list, so callers can iterate it while responses keep changing the
                // map; expired cookies are included.
                return new ArrayList<>(cookies.values());
            }
        }
    }
}
