/*
 * Gson model of one page of user groups plus the max_id cursor of the server's paging.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.UserGroup;

import java.util.ArrayList;

public class ResponseUserGroups extends BaseResponse
{
    @SerializedName("groups")
    public ArrayList<UserGroup> groups;

    /**
     * Paging cursor; the requests in ApiService send such a value back as their max_id query to
     * ask for the next page.
     */
    @SerializedName("max_id")
    public String maxId;
}
