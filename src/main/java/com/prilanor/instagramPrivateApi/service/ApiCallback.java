/*
 * Retrofit callback that holds everything needed to finish one request and forwards both outcomes
 * to CallbackDispatcher. A received response goes to handleResponse together with the result
 * mapper and error body parser; a transport failure goes to handleFailure with only the user
 * callback and handle.
 */
package com.prilanor.instagramPrivateApi.service;

import com.prilanor.instagramPrivateApi.network.CallbackDispatcher;
import com.prilanor.instagramPrivateApi.network.Converter;
import com.prilanor.instagramPrivateApi.network.ErrorBodyParser;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback and Converter types are used, hence the suppression; the pairing of mapper, parser
 * and callback types is not checked at compile time.
 */
@SuppressWarnings("unchecked")
class ApiCallback implements Callback {
    final InstagramClient authClient;
    final Converter resultMapper;
    final ResponseCallback callback;
    final ErrorBodyParser responseParser;
    final RequestHandle handle;

    ApiCallback(InstagramClient instagramClient, ResponseCallback callback, RequestHandle handle, Converter resultMapper, ErrorBodyParser responseParser) {
        this.authClient = instagramClient;
        this.callback = callback;
        this.handle = handle;
        this.resultMapper = resultMapper;
        this.responseParser = responseParser;
    }

    @Override
    public void onResponse(Call call, Response response) {
        CallbackDispatcher.handleResponse(call, response, ApiCallback.this.callback, ApiCallback.this.handle, ApiCallback.this.resultMapper, ApiCallback.this.responseParser);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        CallbackDispatcher.handleFailure(call, t, ApiCallback.this.callback, ApiCallback.this.handle);
    }
}
