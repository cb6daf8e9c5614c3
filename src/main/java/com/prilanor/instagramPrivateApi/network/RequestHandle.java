/*
 * Handle returned for each request so callers can cancel it.
 */
package com.prilanor.instagramPrivateApi.network;

public abstract class RequestHandle
{
    private String tag = "";

    public abstract void cancel();
}
