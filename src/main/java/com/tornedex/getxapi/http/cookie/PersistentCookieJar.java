package com.tornedex.getxapi.http.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Persistent Cookie Jar
 * OkHttp Cookie Jar that will persist your cookies between app restarts
 * Uses SharedPreferences as storage method
 */
public class PersistentCookieJar implements CookieJar {
    private final PersistentCookieStore store;

    public PersistentCookieJar(final Context context, String tag) {
        store = new PersistentCookieStore(context.getApplicationContext(), tag);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Null or empty lists are ignored; a later cookie with the same name and domain replaces
        // an earlier one.
        if (cookies != null && cookies.size() > 0) {
            for (final Cookie item : cookies) {
                store.saveCookie(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Lookup is by exact request host.
        return store.getCookies(url);
    }
}
