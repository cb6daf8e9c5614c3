/*
 * Gson-mapped wrapper for a single Comment under the key comment; it does not extend BaseResponse,
 * so no status or message is parsed.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Comment;

public class ResponseComment {
    @SerializedName("comment")
    public Comment comment;

    @Override
    public String toString() {
        return "ResponseComment{" +
                "comment=" + comment +
                '}';
    }
}
