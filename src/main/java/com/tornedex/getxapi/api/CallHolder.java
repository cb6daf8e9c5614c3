/*
 * Holder that keeps a Retrofit Call, or no call when built with no arguments.
 */
package com.tornedex.getxapi.api;

import retrofit2.Call;

public class CallHolder extends ApiHolderBase {

    private Call call;

    public CallHolder(Call call) {
        this.call = call;
    }

    public CallHolder() {

    }
}
