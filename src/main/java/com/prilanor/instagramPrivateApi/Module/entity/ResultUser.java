package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

public class ResultUser extends BaseEntity {
    @c_2(a = "username")
    public String userName;

    @c_2(a = "has_anonymous_profile_picture")
    public boolean hasAnonymousProfilePicture;

    @c_2(a = "byline")
    public String byLine;

    @c_2(a = "following")
    public boolean following;

    /**
     * The profile_pic_url tag is stored in profileUrl.
     */
    @c_2(a = "profile_pic_url")
    public String profileUrl;

    @c_2(a = "full_name")
    public String fullName;

    @c_2(a = "follower_count")
    public int followerCount;

    /**
     * Stored as a float, while followerCount is an int.
     */
    @c_2(a = "mutual_followers_count")
    public float mutualFollowersCount;

    /**
     * This pk is held as a long, while Story keeps its pk as a String.
     */
    @c_2(a = "pk")
    public long userId;

    @c_2(a = "is_private")
    public boolean isPrivate;

    @c_2(a = "biography")
    public String bioGraphy;

    /**
     * Fields print in a different order from the one they are declared in.
     */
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
