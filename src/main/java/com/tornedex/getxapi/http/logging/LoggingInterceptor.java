/*
 * OkHttp interceptor that writes one line before a request goes out and one after its response
 * returns, both with the same tag and priority. When disabled, it passes the request through
 * untouched.
 */
package com.tornedex.getxapi.http.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the status of its response at the set log priority.
 */
public class LoggingInterceptor implements Interceptor {
    private final String tag;
    private final boolean enabled;
    private int level = Log.INFO;

    public LoggingInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled) {
            return chain.proceed(request);
        }
        // Elapsed time is taken in nanoseconds and divided down with truncation, so 12,700,000 ns
        // logs as 12ms. If proceed throws, no response line is written.
        long start = System.nanoTime();
        Log.println(level, tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.println(level, tag, "<-- " + response.code() + " " + request.url()
                + " (" + (System.nanoTime() - start) / 1000000L + "ms)");
        return response;
    }
}
