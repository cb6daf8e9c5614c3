/*
 * Application interceptor that passes each outgoing request through ApiHttpClient.addHeaders
 * before sending it down the chain.
 */
package com.prilanor.instagramPrivateApi.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class RequestHeaderInterceptor implements Interceptor {
    RequestHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(ApiHttpClient.addHeaders(chain.request()));
    }
}
