/*
 * An OkHttp interceptor that retries only on IOException. Any HTTP response, including an error
 * status, is returned from the first try that produces one.
 */
package com.prilanor.instagramPrivateApi.http.retry;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when it fails without a response (an IOException), up to maxRetries more
 * times; the last failure is thrown.
 */
public class RetryInterceptor implements Interceptor {

    private final String tag;
    private final boolean log;
    /**
     * With the default of 1 a request is tried at most twice; 0 or a negative value means a single
     * try.
     */
    private int maxRetries = 1;

    public RetryInterceptor(String tag, boolean log) {
        this.tag = tag;
        this.log = log;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int attempt = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // attempt counts the retries made so far. With maxRetries 2, the failures at
                // attempt 0 and 1 are retried and the one at attempt 2 is thrown, three tries in
                // all.
                if (attempt >= maxRetries) {
                    throw e;
                }
                attempt++;
                if (log) {
                    // Logs each retry only when the store was built with log set.
                    Log.d("RetryInterceptor" + tag, "retry " + attempt + " of " + request.url() + ": " + e);
                }
            }
        }
    }
}
