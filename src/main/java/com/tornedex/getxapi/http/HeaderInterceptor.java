/*
 * Forwards each request after HttpClientFactory.addCookieHeader has added the JSON content type
 * for POST requests and the shared Cookie header.
 */
package com.tornedex.getxapi.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(final Chain chain) throws IOException {
        return chain.proceed(HttpClientFactory.addCookieHeader(chain.request()));
    }
}
