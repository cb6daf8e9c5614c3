/*
 * Handles the result of the one retried call, using the original ApiCallback's callback, holder,
 * mapper and parser. Its onFailure reports straight to ApiHelper, so no further retry happens.
 */
package com.tornedex.getxapi;

import com.tornedex.getxapi.api.ApiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RetryCallback implements Callback {
    final ApiCallback parent;

    RetryCallback(ApiCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiHelper.handleResponse(call, response, parent.callback, parent.apiHolder, parent.transformer, parent.responseParser);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ApiHelper.handleFailure(call, t, parent.callback, parent.apiHolder);
    }
}
