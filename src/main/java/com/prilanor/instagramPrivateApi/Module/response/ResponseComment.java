package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;
import com.prilanor.instagramPrivateApi.Module.entity.Comment;

/**
 * Not a BaseResponse, so it has no status field or isOk check.
 */
public class ResponseComment {
    @c_2(a = "comment")
    public Comment comment;

    @Override
    public String toString() {
        return "ResponseComment{" +
                "comment=" + comment +
                '}';
    }
}
