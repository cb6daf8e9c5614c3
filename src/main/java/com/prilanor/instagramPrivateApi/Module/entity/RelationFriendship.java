/*
 * Gson-mapped set of six booleans describing a relationship with another account: requests in each
 * direction, following in each direction, blocking, and whether the account is private.
 * ResponseFollow and ResponseManyFriendship embed it, and being Serializable it can be stored or
 * passed whole.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationFriendship extends BaseEntity implements Serializable {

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
