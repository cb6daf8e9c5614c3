/*
 * Rewrites outgoing OkHttp requests whose URL string contains both "rank_token=" and "/feed/" by
 * appending "&" to that string before the request proceeds. Every other request, including one
 * with an empty URL string, goes through unchanged.
 */
package com.tornedex.getxapi.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Appends a trailing "&" to feed requests that carry a rank_token parameter.
 */
public class RankTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl httpUrl = originalRequest.url();
        String url = httpUrl.toString();

        final Response response;
        if (!TextUtils.isEmpty(url) && url.contains("rank_token=") && url.contains("/feed/")) {
            Request.Builder builder = originalRequest.newBuilder();
            // The builder reparses the whole URL string, so the query parameters already present
            // stay in place and only the trailing separator is added.
            builder.url(url + "&");
            Request newRequest = builder.build();
            response = chain.proceed(newRequest);
        } else {
            response = chain.proceed(originalRequest);
        }
        return response;
    }


}
