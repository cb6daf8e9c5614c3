package com.tornedex.getxapi.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {

    /**
     * Host to a map keyed by name@domain; both levels are concurrent.
     */
    private Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;
    private SharedPreferences prefs;
    private Context context;

    public String prefsName(String tag) {
        // A null or empty tag gives the bare prefix, so untagged stores share one file.
        return  "GETX_Cookies_Prefs" + ((TextUtils.isEmpty(tag) ? "" : tag));
    }

    public PersistentCookieStore(Context context, String tag) {
        this.context = context;
        this.prefs = context.getSharedPreferences(prefsName(tag), Context.MODE_PRIVATE);
        loadCookies();
    }

    private void loadCookies() {
        //Load any previously stored cookies into the store
        Map<String, ?> prefsMap = prefs.getAll();
        cookieMap = new ConcurrentHashMap<>();
        // Preferences hold two kinds of entry: host to comma-joined cookie keys, and cookie key to
        // hex cookie. A hex value has no commas and names no key, so getString returns null and
        // those entries add nothing here.
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Every value this class writes is a String, so the cast holds.
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = this.decodeCookie(encodedCookie);
                    // Cookies that fail to decode are left out of memory but stay in the
                    // preferences.
                    if (decodedCookie != null) {
                        if (!cookieMap.containsKey(entry.getKey())) {
                            cookieMap.put(entry.getKey(), new ConcurrentHashMap<>());
                        }
                        cookieMap.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }
    }

    /**
     * Keying by name and domain lets same-named cookies for different domains coexist under one
     * host.
     */
    protected String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Stores a persistent cookie under the request host, or drops a non-persistent or expired one
     * (a server deletes a cookie by sending it with a past expiry), then writes the host's cookie
     * keys and the encoded cookie to the preferences.
     */
    public void saveCookie(HttpUrl url, Cookie cookie) {
        final String cookieName = cookieKey(cookie);
        if (cookie.persistent() && cookie.expiresAt() > System.currentTimeMillis()) {
            cookieMap.putIfAbsent(url.host(), new ConcurrentHashMap<>());
            final ConcurrentHashMap<String, Cookie> cookies = cookieMap.get(url.host());
            if (cookies != null) {
                cookies.put(cookieName, cookie);
            }
        } else if (cookieMap.containsKey(url.host())) {
            cookieMap.get(url.host()).remove(cookieName);
        }

        final Map<String, Cookie> cookies = cookieMap.get(url.host());
        if (cookies != null) {
            SharedPreferences.Editor prefsWriter = prefs.edit();
            // Rewrites the host entry with the full current key list, replacing the old one.
            prefsWriter.putString(url.host(), TextUtils.join(",", cookies.keySet()));
            prefsWriter.putString(cookieName, encodeCookie(new SerializableCookie(cookie)));
            prefsWriter.apply();
        }
    }

    /**
     * Returns the unexpired cookies stored for the request host.
     */
    public List<Cookie> getCookies(HttpUrl url) {
        //get cookies from specified URL
        final ArrayList<Cookie> ret = new ArrayList<>();
        if (cookieMap.containsKey(url.host())) {
            // Returns a new list, so callers cannot alter the stored map.
            final Collection<Cookie> cookies = cookieMap.get(url.host()).values();
            for (Cookie cookie : cookies) {
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    ret.add(cookie);
                }
            }
        }
        return ret;
    }

    /**
     * Serializes Cookie object into String
     *
     * @param cookie cookie to be encoded, can be null
     * @return cookie encoded as String
     */
    protected String encodeCookie(SerializableCookie cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in encodeCookie", e);
            return null;
        }

        return toHex(os.toByteArray());
    }

    /**
     * Returns cookie decoded from cookie string
     *
     * @param cookieString string of cookie as returned from http request
     * @return decoded cookie or null if exception occured
     */
    protected Cookie decodeCookie(String cookieString) {
        // Returns null when the bytes do not deserialize.
        byte[] bytes = this.fromHex(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d("PersistentCookieStore", "ClassNotFoundException in decodeCookie", e);
        }

        return cookie;
    }

    /**
     * Converts a byte array to an upper-case hex string.
     *
     * @param bytes byte array to be converted
     * @return string containing hex values
     */
    protected String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masks to 0..255 and pads, so byte -1 gives "FF" and byte 5 gives "05".
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Converts hex values from strings to byte array
     *
     * @param hexString string of hex-encoded values
     * @return decoded byte array
     */
    protected byte[] fromHex(String hexString) {
        int length = hexString.length();
        // Expects an even-length string; each digit pair makes one byte, e.g. "0A" gives 10.
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return bytes;
    }
}
