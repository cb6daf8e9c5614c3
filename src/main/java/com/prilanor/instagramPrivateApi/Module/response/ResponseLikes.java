/*
 * Gson-mapped list of User objects with a user_count value; it stands alone rather than extending
 * BaseResponse.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import java.util.ArrayList;

public class ResponseLikes {

    @SerializedName("users")
    public ArrayList<User> users;

    @SerializedName("user_count")
    public int userCount;

    @Override
    public String toString() {
        return "ResponseLikes{" +
                "users=" + users +
                ", userCount=" + userCount +
                '}';
    }
}
