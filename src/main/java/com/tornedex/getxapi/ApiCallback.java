/*
 * Passes a Retrofit call's result to the shared handling in ApiHelper, together with the user
 * callback, call holder, optional mapper and parser that GxClient chose when it enqueued the call.
 * When retry is enabled, a failure enqueues one clone of the call with a RetryCallback instead of
 * reporting it. That callback reuses these same fields but never retries, so each request is sent
 * at most twice.
 */
package com.tornedex.getxapi;

import com.tornedex.getxapi.api.ApiHelper;
import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResponseParser;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.api.Mapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiCallback implements Callback {
    final GxClient client;
    final ResultCallback callback;
    final Mapper transformer;
    final ApiHolderBase apiHolder;
    final ResponseParser responseParser;
    final boolean retryOnFailure;

    ApiCallback(GxClient client, ResultCallback callback, ApiHolderBase apiHolder, Mapper transformer, ResponseParser responseParser, boolean retryOnFailure) {
        this.client = client;
        this.callback = callback;
        this.apiHolder = apiHolder;
        this.transformer = transformer;
        this.responseParser = responseParser;
        this.retryOnFailure = retryOnFailure;
    }


    @Override
    public void onResponse(Call call, Response response) {
        ApiHelper.handleResponse(call, response, callback, apiHolder, transformer, responseParser);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (retryOnFailure) {
            // A clone is needed because a Retrofit Call can be executed only once.
            call.clone().enqueue(new RetryCallback(this));
            return;
        }
        ApiHelper.handleFailure(call, t, callback, apiHolder);
    }


}
