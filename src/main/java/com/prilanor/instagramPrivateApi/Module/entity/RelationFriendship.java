package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

import java.io.Serializable;

/**
 * Holds the same six flags as ResponseFriendship, but nested inside ResponseFollow and
 * ResponseManyFriendship.
 */
public class RelationFriendship extends BaseEntity implements Serializable {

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
        // The label reads RelationShipFeed, not the class name, so log searches must use that
        // text.
        return "RelationShipFeed [incomingReq=" + incomingReq + ", outgoingReq=" + outgoingReq + ", following="
                + following + ", followedBy=" + followedBy + ", blocking=" + blocking + ", isPrivate=" + isPrivate
                + "]";
    }
}
