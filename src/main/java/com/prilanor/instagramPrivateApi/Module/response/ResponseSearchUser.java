package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import java.util.List;

public class ResponseSearchUser extends BaseResponse {

    /**
     * Hides BaseResponse.moreAvailable and is tagged has_more, so code holding a BaseResponse
     * reference reads the other field.
     */
    @c_2(a = "has_more")
    public boolean moreAvailable;

    @c_2(a = "num_results")
    public int resultsNum;

    @c_2(a = "users")
    public List<User> items;

    @Override
    public String toString() {
        return "ResponseSearchUser{" +
                "resultsNum=" + resultsNum +
                ", moreAvailable=" + moreAvailable +
                ", items=" + items +
                '}';
    }
}
