package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;
import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

/**
 * Extends BaseResponse, so isOk and moreAvailable apply here too.
 */
public class ResponseDirectMessages extends BaseResponse {

    @c_2(a = "shares")
    public ArrayList<Media> shares;

    @c_2(a = "max_id")
    public String maxId;

    /**
     * Kept as a String, while newShares is an int that stays 0 when unset.
     */
    @c_2(a = "last_counted_at")
    public String lastCountedAt;

    @c_2(a = "new_shares")
    public int newShares;

    @Override
    public String toString() {
        return "ResponseDirectMessages{" +
                "shares=" + shares +
                ", maxId='" + maxId + '\'' +
                ", lastCountedAt='" + lastCountedAt + '\'' +
                ", newShares=" + newShares +
                '}';
    }
}
