/*
 * A RequestHandle that cancels the wrapped Retrofit call.
 */
package com.prilanor.instagramPrivateApi.network;

import retrofit2.Call;

public class CallRequestHandle extends RequestHandle
{
    private Call call;

    public CallRequestHandle()
    {
    }

    /**
     * InstagramClient builds handles through this constructor.
     */
    public CallRequestHandle(Call call)
    {
        this.call = call;
    }

    @Override
    public void cancel()
    {
        call.cancel();
    }
}
