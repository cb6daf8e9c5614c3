/*
 * Gson-mapped response carrying only media_count, held as a String, so a JSON number is stored as
 * its text.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;

public class ResponseTag extends BaseResponse {

    @SerializedName("media_count")
    public String mediaCount;

    @Override
    public String toString() {
        return "ResponseTag{" +
                "mediaCount='" + mediaCount + '\'' +
                '}';
    }
}
