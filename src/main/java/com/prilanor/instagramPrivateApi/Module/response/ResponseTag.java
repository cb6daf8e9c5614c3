package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;

public class ResponseTag extends BaseResponse {

    /**
     * Held as a String; parse it before doing arithmetic.
     */
    @c_2(a = "media_count")
    public String mediaCount;

    @Override
    public String toString() {
        return "ResponseTag{" +
                "mediaCount='" + mediaCount + '\'' +
                '}';
    }
}
