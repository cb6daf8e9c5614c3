/*
 * Gson-mapped map from JSON property name to RelationFriendship, read from friendship_statuses, so
 * several relationships come back in one response; toString prints the whole map.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.RelationFriendship;

import java.util.HashMap;

public class ResponseManyFriendship extends BaseResponse {

    @SerializedName("friendship_statuses")
    public HashMap<String, RelationFriendship> friendships;

    @Override
    public String toString() {
        return "ResponseManyFriendship{" +
                "friendships=" + friendships +
                '}';
    }
}
