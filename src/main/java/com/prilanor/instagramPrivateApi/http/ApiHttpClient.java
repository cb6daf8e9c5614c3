/*
 * Builds and caches one shared OkHttp client for the library and supplies the pieces each request
 * needs. createClient builds the client once, wiring in a cookie store, TLS setup, a logging
 * interceptor and RequestHeaderInterceptor, which calls addHeaders on every request so each
 * carries a fixed header set plus the static cookie string when set. buildMultipartBody makes form
 * bodies using the same boundary string named in that Content-Type header. cookieJar is created
 * inside createClient, so setCookie, removeCookie and getCookieJar need createClient to have run
 * first.
 */
package com.prilanor.instagramPrivateApi.http;

import android.content.Context;
import android.text.TextUtils;

import com.prilanor.instagramPrivateApi.Module.NameValue;
import com.prilanor.instagramPrivateApi.http.cookie.CookieStore;
import com.prilanor.instagramPrivateApi.http.interceptor.LoggingInterceptor;
import com.prilanor.instagramPrivateApi.http.retry.RetryInterceptor;
import com.prilanor.instagramPrivateApi.http.ssl.SslFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiHttpClient {
    private static okhttp3.OkHttpClient client;
    private static CookieStore cookieJar;
    private static boolean debug = false;
    public static String cookie;

    public static OkHttpClient createClient(Context context, boolean debug) {
        try {
            // Once built, the client is reused as is, so the context and debug flag of later calls
            // have no effect.
            if (client != null) {
                return client;
            }

            ApiHttpClient.debug = debug;

            cookieJar = new CookieStore(context.getApplicationContext(), "");

            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(SslFactory.createDefaultSocketFactory(), SslFactory.createDefaultTrustManager())
                    .cookieJar(cookieJar)
                    .hostnameVerifier(createHostnameVerifier())
                    .addInterceptor(new LoggingInterceptor())
                    .addInterceptor(createHeaderInterceptor());

            // Interceptors run in the order added, so this retry step, with up to three retries,
            // comes after the header interceptor and only exists when debug is true.
            if(ApiHttpClient.debug) builder.addInterceptor(createRetryInterceptor());

            client = builder.build();
            return client;
        } catch (Exception e) {
            // A failure while building is rethrown unchecked and leaves client null, so a later
            // call tries again.
            throw new RuntimeException(e);
        }
    }

    /**
     * Cookies are kept per user name in the cookie cache; both methods go through cookieJar, which
     * is null until createClient runs.
     */
    public static void setCookie(String userName) {
        getCookieJar().getCookieCache().setCookie(userName);
    }

    public static void removeCookie(String userName) {
        getCookieJar().getCookieCache().removeCookie(userName);
    }

    public static CookieStore getCookieJar() {
        return cookieJar;
    }

    private static RetryInterceptor createRetryInterceptor() {
        RetryInterceptor interceptor = new RetryInterceptor("", true);
        interceptor.setMaxRetries(3);
        return interceptor;
    }

    private static Interceptor createHeaderInterceptor() {
        return new RequestHeaderInterceptor();
    }

    /**
     * header() replaces any existing value of the same name, so these fixed values override
     * headers set by callers; method and body are carried over unchanged.
     */
    static Request addHeaders(Request original) {
        Request.Builder builder = original.newBuilder()
                .header("User-Agent", "Instagram 7.18.1 (iPhone5,3; iPhone OS 8_1_2; en_CN; en; scale=2.00; 640x1136) AppleWebKit/420+")
                .header("Connection", "keep-alive")
                .header("Accept-Language", "en;q=1")
                .header("Content-Type", "multipart/form-data; boundary=Boundary+0xAbCdEfGbOuNdArY")
                .header("Accept", "*/*")
                .header("Proxy-Connection", "keep-alive")
                .header("X-IG-Capabilities", "Fw==")
                .header("X-IG-Connection-Type", "WiFi")
                .method(original.method(), original.body());

        // The static cookie is read on every request, so changing it applies to the next call
        // without a rebuild; null or empty adds no Cookie header.
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }

        return builder.build();
    }


    private static HostnameVerifier createHostnameVerifier() {
        return new SystemHostnameVerifier();
    }

    /**
     * Returns null for a null or empty list. Each pair becomes its own form part in list order, so
     * duplicate names are sent more than once.
     */
    public static MultipartBody buildMultipartBody(ArrayList<NameValue> params) {
        MultipartBody body = null;
        if (params != null && !params.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder("Boundary+0xAbCdEfGbOuNdArY");
            builder.setType(MultipartBody.FORM);
            for (NameValue param : params) {
                builder.addFormDataPart(param.name, param.value);
            }

            body = builder.build();
        }
        return body;
    }
}
