package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

import java.util.ArrayList;

/**
 * A suggested user with preview media lists and the reason for the suggestion.
 */
public class RecommendedUser extends BaseEntity {

    /**
     * The field name largerUrls differs from its tag large_urls, and toString prints the field
     * name.
     */
    @c_2(a = "large_urls")
    public ArrayList<String> largerUrls;

    @c_2(a = "media_ids")
    public ArrayList<String> mediaIds;

    @c_2(a = "thumbnail_urls")
    public ArrayList<String> thumbnailUrls;

    @c_2(a = "social_context")
    public String socialContext;

    @c_2(a = "icon")
    public String icon;

    @c_2(a = "caption")
    public String caption;

    @c_2(a = "algorithm")
    public String algorithm;

    @c_2(a = "user")
    public User user;

    /**
     * String fields are quoted in the output; the lists and the user are not.
     */
    @Override
    public String toString() {
        return "RecommendedUser{" +
                "largerUrls=" + largerUrls +
                ", mediaIds=" + mediaIds +
                ", thumbnailUrls=" + thumbnailUrls +
                ", socialContext='" + socialContext + '\'' +
                ", icon='" + icon + '\'' +
                ", caption='" + caption + '\'' +
                ", algorithm='" + algorithm + '\'' +
                ", user=" + user +
                '}';
    }
}
