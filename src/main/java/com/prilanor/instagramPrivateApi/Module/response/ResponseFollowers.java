package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import java.util.ArrayList;

public class ResponseFollowers extends BaseResponse {

    @c_2(a = "users")
    public ArrayList<User> users;

    @c_2(a = "page_size")
    public int pageSize;

    @c_2(a = "big_list")
    public boolean bigList;

    /**
     * Returned as is; unlike ResponseFeeds, there is no fallback to the last user.
     */
    @c_2(a = "next_max_id")
    public String nextMaxId;

    @Override
    public String toString() {
        return "ResponseFollowers{" +
                "bigList=" + bigList +
                ", users=" + users +
                ", pageSize=" + pageSize +
                ", nextMaxId='" + nextMaxId + '\'' +
                '}';
    }
}
