/*
 * Receives either a typed result or a GxError, each together with its holder.
 */
package com.tornedex.getxapi.api;

public interface ResultCallback<T> {

    void onSuccess(T t, ApiHolderBase apiHolder);

    void onFailure(com.tornedex.getxapi.models.GxError error, ApiHolderBase apiHolder);
}
