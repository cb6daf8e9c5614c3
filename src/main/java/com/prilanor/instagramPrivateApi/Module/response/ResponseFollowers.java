/*
 * Gson-mapped page of followers as User objects, with page_size, big_list and next_max_id;
 * toString prints all four fields.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import java.util.ArrayList;

public class ResponseFollowers extends BaseResponse {

    @SerializedName("users")
    public ArrayList<User> users;

    @SerializedName("page_size")
    public int pageSize;

    @SerializedName("big_list")
    public boolean bigList;

    /**
     * Kept as a string; Gson leaves it null when the key is absent.
     */
    @SerializedName("next_max_id")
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
