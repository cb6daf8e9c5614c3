/*
 * Gson model for a reply whose single "user" key holds one user; unlike the other responses here,
 * it does not extend BaseResponse.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.User;

public class ResponseUser
{
    @SerializedName("user")
    public User user;

    @Override
    public String toString()
    {
        return "ResponseUser{" +
                "user=" + user +
                '}';
    }
}
