// Stand-in for com.n.e, an outside native request signer: it signs the request's level, host, path
// and parameters with the project's own HmacSigner.
package com.n;

import android.content.Context;

import com.prilanor.instagramPrivateApi.signing.HmacSigner;

import java.util.TreeMap;

public class e {

    public static String getString(Context context, int level, String host, String path, String params) {
        return HmacSigner.sign(level + "\n" + host + "\n" + path + "\n" + params);
    }

    // The query string already holds the sorted parameters.
    public static String getString(Context context, int level, String host, String path, String params,
                                   TreeMap<String, String> sortedParams) {
        return getString(context, level, host, path, params);
    }
}
