package com.tornedex.getxapi;

import com.tornedex.getxapi.call.ApiDispatcher;
import com.tornedex.getxapi.call.ApiFuture;
import com.tornedex.getxapi.call.RequestData;
import com.tornedex.getxapi.call.ResponseCallback;
import com.tornedex.getxapi.call.ResponseTransformer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiCallback implements Callback {
    final GxClient boss;
    final ResponseCallback callback;
    final ResponseTransformer transformer;
    final ApiFuture future;
    final RequestData requestData;
    final boolean retryOnFailure;

    ApiCallback(GxClient boss, ResponseCallback callback, ApiFuture future, ResponseTransformer transformer, RequestData requestData, boolean retryOnFailure) {
        this.boss = boss;
        this.callback = callback;
        this.future = future;
        this.transformer = transformer;
        this.requestData = requestData;
        this.retryOnFailure = retryOnFailure;
    }


    @Override
    public void onResponse(Call call, Response response) {
        ApiDispatcher.dispatchSuccess(call, response, callback, future, transformer, requestData);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (retryOnFailure) {
            call.clone().enqueue(new RetryCallback(this));
            return;
        }
        ApiDispatcher.dispatchFailure(call, t, callback, future);
    }


}
