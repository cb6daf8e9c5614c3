package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;
import com.prilanor.instagramPrivateApi.Module.entity.RelationFriendship;

public class ResponseFollow extends BaseResponse {


    @c_2(a = "friendship_status")
    public RelationFriendship followData;

    @Override
    public String toString() {
        // The label reads FollowFeed, not the class name, and the status fields are not printed.
        return "FollowFeed [followData=" + followData + "]";
    }
}
