/*
 * Gson-mapped friendship response with the same six flags as RelationFriendship, but read from the
 * top level of the JSON next to status rather than from a nested object.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;

public class ResponseFriendship extends BaseResponse {

    @SerializedName("incoming_request")
    public boolean incomingReq;

    @SerializedName("outgoing_request")
    public boolean outgoingReq;

    @SerializedName("following")
    public boolean following;

    @SerializedName("followed_by")
    public boolean followedBy;

    @SerializedName("blocking")
    public boolean blocking;

    /**
     * Keys missing from the JSON leave these booleans at false.
     */
    @SerializedName("is_private")
    public boolean isPrivate;

    @Override
    public String toString() {
        return "RelationShipFeed [incomingReq=" + incomingReq + ", outgoingReq=" + outgoingReq + ", following="
                + following + ", followedBy=" + followedBy + ", blocking=" + blocking + ", isPrivate=" + isPrivate
                + "]";
    }
}
