/*
 * Gson-mapped follow response whose friendship_status object becomes a RelationFriendship,
 * alongside BaseResponse's status fields.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.RelationFriendship;

public class ResponseFollow extends BaseResponse {


    @SerializedName("friendship_status")
    public RelationFriendship followData;

    @Override
    public String toString() {
        return "FollowFeed [followData=" + followData + "]";
    }
}
