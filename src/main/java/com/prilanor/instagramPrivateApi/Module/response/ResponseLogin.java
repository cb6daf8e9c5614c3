/*
 * Gson-mapped login response whose logged_in_user object becomes a User, plus BaseResponse's
 * status fields.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.User;

public class ResponseLogin extends BaseResponse {
    @SerializedName("logged_in_user")
    public User loggedInUser;
}
