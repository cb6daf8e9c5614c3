/*
 * An OkHttp interceptor that writes one debug line before each request and one after it, timing
 * the call with System.nanoTime. A failure is logged and rethrown unchanged, so the caller sees
 * the same IOException.
 */
package com.prilanor.instagramPrivateApi.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL, and the response code with the time it took. Bodies are not
 * logged, since they carry passwords and cookies.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "InstagramApi";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        try {
            Response response = chain.proceed(request);
            // Elapsed nanoseconds divided by 1000000 gives whole milliseconds: 2500000 ns logs as
            // 2ms.
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
            return response;
        } catch (IOException e) {
            Log.d(TAG, "<-- failed " + request.url() + ": " + e);
            throw e;
        }
    }
}
