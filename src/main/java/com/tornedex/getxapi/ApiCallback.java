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
    final ApiHolderBase future;
    final ResponseParser requestData;
    final boolean retryOnFailure;

    ApiCallback(GxClient client, ResultCallback callback, ApiHolderBase future, Mapper transformer, ResponseParser requestData, boolean retryOnFailure) {
        this.client = client;
        this.callback = callback;
        this.future = future;
        this.transformer = transformer;
        this.requestData = requestData;
        this.retryOnFailure = retryOnFailure;
    }


    @Override
    public void onResponse(Call call, Response response) {
        ApiHelper.handleResponse(call, response, callback, future, transformer, requestData);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (retryOnFailure) {
            call.clone().enqueue(new RetryCallback(this));
            return;
        }
        ApiHelper.handleFailure(call, t, callback, future);
    }


}
