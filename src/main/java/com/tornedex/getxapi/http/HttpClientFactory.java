/*
 * Builds a single shared OkHttpClient with 15-second timeouts, a SharedPreferences-backed cookie
 * jar, custom SSL and hostname verification, and a chain of application interceptors. Once a
 * client exists, later calls return it whatever context or flag they pass. addCookieHeader, called
 * from HeaderInterceptor, rewrites each request using the public static cookieHeader value.
 */
package com.tornedex.getxapi.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tornedex.getxapi.http.cookie.PersistentCookieJar;
import com.tornedex.getxapi.interceptor.RankTokenInterceptor;
import com.tornedex.getxapi.http.logging.LoggingInterceptor;
import com.tornedex.getxapi.ssl.DefaultTrustManager;
import com.tornedex.getxapi.ssl.SslHelper;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClientFactory {

    /**
     * Stays null if building fails, so the next getClient call tries again. The debug flag takes
     * effect only on the build that succeeds.
     */
    private static OkHttpClient client;
    private static boolean debugMode = false;
    private static PersistentCookieJar cookieJar;

    private static String lastTag = null;
    /**
     * When non-empty, this value replaces any Cookie header already set on the request by earlier
     * application interceptors.
     */
    public static String cookieHeader;

    public static OkHttpClient getClient(final Context context, boolean debug) {
        if (client != null) {
            return client;
        }
        try {
            debugMode = debug;
            cookieJar = new PersistentCookieJar(context.getApplicationContext(), "");

            // Application interceptors run in the order they are added, so RankTokenInterceptor
            // runs first, then the header interceptor, and in debug mode the logger last, which
            // sees the request after both have changed it.
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(SslHelper.createDefaultSocketFactory(), new DefaultTrustManager())
                    .cookieJar(cookieJar)
                    .hostnameVerifier(createHostnameVerifier())
                    .addInterceptor(new RankTokenInterceptor())
                    .addInterceptor(createHeaderInterceptor());

            if (debugMode) {
                builder.addInterceptor(createLoggingInterceptor());
            }
            client = builder.build();
            return client;
        } catch (final Exception ex) {
            // Checked setup exceptions, for example from creating the socket factory, surface
            // unchecked so that callers need no throws clause.
            throw new RuntimeException(ex);
        }
    }

    private static LoggingInterceptor createLoggingInterceptor() {
        final LoggingInterceptor interceptor = new LoggingInterceptor("", true);
        interceptor.setLevel(Log.DEBUG);
        return interceptor;
    }

    private static Interceptor createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    static Request addCookieHeader(final Request originRequest) {
        Request.Builder builder = originRequest.newBuilder().method(originRequest.method(), originRequest.body());
        // The method is lower-cased before comparison, so "POST" and "post" both match. header()
        // replaces any existing Content-Type rather than adding a second one.
        if (TextUtils.equals(originRequest.method().toLowerCase(), "post")) {
            builder.header("Content-Type", "application/json");
        }
        if (!TextUtils.isEmpty(cookieHeader)) {
            builder.header("Cookie", cookieHeader);
        }
        return builder.build();
    }

    private static HostnameVerifier createHostnameVerifier() {
        return new ApiHostnameVerifier();
    }
}
