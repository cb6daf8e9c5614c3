/*
 * Makes rank tokens and reuses them. Each token is a value joined by an underscore to a UUID from
 * DeviceUuidStore. Tokens are memoised in one static map, keyed by list type plus user key, so
 * paging requests of one list reuse the same token for the process's lifetime.
 */
package com.prilanor.instagramPrivateApi.network;

import android.text.TextUtils;

import com.prilanor.instagramPrivateApi.service.DeviceUuidStore;

import java.util.HashMap;

// Builds rank tokens and reuses them per list type and user.
public class CacheKeys
{
    /**
     * Static and shared by all callers; entries are never removed here.
     */
    public static HashMap<String, String> cache = new HashMap<>();

    public static String buildKey(String value)
    {
        return value + "_" + DeviceUuidStore.generateUuid();
    }

    /**
     * The map key is the plain concatenation of key and value, so ("followers", "123") is stored
     * under "followers123" as "123_<uuid>". An absent or empty entry is rebuilt and replaced.
     */
    public static String getOrCreateKey(String key, String value)
    {
        String cached = cache.get(key + value);
        if (TextUtils.isEmpty(cached))
        {
            cached = CacheKeys.buildKey(value);
            cache.put(key + value, cached);
        }

        return cached;
    }

    public static String followingKey(String userKey)
    {
        return getOrCreateKey("following", userKey);
    }

    public static String followersKey(String userKey)
    {
        return getOrCreateKey("followers", userKey);
    }

    public static String userFeedKey(String userKey)
    {
        return getOrCreateKey("userFeed", userKey);
    }
}
