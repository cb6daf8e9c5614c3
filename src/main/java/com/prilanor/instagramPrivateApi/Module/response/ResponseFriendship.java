package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;

/**
 * Holds the same six flags as RelationFriendship, but at the top level of a BaseResponse.
 */
public class ResponseFriendship extends BaseResponse {

    @c_2(a = "incoming_request")
    public boolean incomingReq;

    @c_2(a = "outgoing_request")
    public boolean outgoingReq;

    @c_2(a = "following")
    public boolean following;

    @c_2(a = "followed_by")
    public boolean followedBy;

    @c_2(a = "blocking")
    public boolean blocking;

    @c_2(a = "is_private")
    public boolean isPrivate;

    @Override
    public String toString() {
        // Uses the label RelationShipFeed, which RelationFriendship shares, so both print alike.
        return "RelationShipFeed [incomingReq=" + incomingReq + ", outgoingReq=" + outgoingReq + ", following="
                + following + ", followedBy=" + followedBy + ", blocking=" + blocking + ", isPrivate=" + isPrivate
                + "]";
    }
}
