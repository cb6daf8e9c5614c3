/*
 * Receives the outcome of one request, together with the handle returned when it was sent.
 */
package com.prilanor.instagramPrivateApi.network;

import com.prilanor.instagramPrivateApi.Module.entity.Error;

public interface ResponseCallback<T>
{
    void onSuccess(T item, RequestHandle handle);
    void onFailure(Error error, RequestHandle handle);
}
