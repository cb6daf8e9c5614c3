/*
 * Gson-mapped user entry with profile text, picture URL, follow state and counts, with the pk
 * value stored as userId. toString prints every field, quoting the string ones.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

public class ResultUser extends BaseEntity {
    @SerializedName("username")
    public String userName;

    @SerializedName("has_anonymous_profile_picture")
    public boolean hasAnonymousProfilePicture;

    @SerializedName("byline")
    public String byLine;

    @SerializedName("following")
    public boolean following;

    @SerializedName("profile_pic_url")
    public String profileUrl;

    @SerializedName("full_name")
    public String fullName;

    /**
     * Held as int, so Gson rejects a JSON count larger than 2147483647 instead of storing it.
     */
    @SerializedName("follower_count")
    public int followerCount;

    /**
     * Declared as float, so both integer and fractional JSON numbers parse; toString prints it
     * with a decimal point, for example 3 shows as 3.0.
     */
    @SerializedName("mutual_followers_count")
    public float mutualFollowersCount;

    /**
     * pk is read into a long, so numeric ids beyond int range still fit.
     */
    @SerializedName("pk")
    public long userId;

    @SerializedName("is_private")
    public boolean isPrivate;

    @SerializedName("biography")
    public String bioGraphy;

    @Override
    public String toString() {
        return "ResultUser{" +
                "userName='" + userName + '\'' +
                ", hasAnonymousProfilePicture=" + hasAnonymousProfilePicture +
                ", byLine='" + byLine + '\'' +
                ", following=" + following +
                ", mutualFollowersCount=" + mutualFollowersCount +
                ", profileUrl='" + profileUrl + '\'' +
                ", bioGraphy='" + bioGraphy + '\'' +
                ", fullName='" + fullName + '\'' +
                ", followerCount=" + followerCount +
                ", userId=" + userId +
                ", isPrivate=" + isPrivate +
                '}';
    }
}
