/*
 * Gson-mapped recommendation for one User, carrying three string lists (large URLs, media ids,
 * thumbnail URLs) and text fields for social context, icon, caption and algorithm. It is the
 * element type of UserGroup.items, and toString prints every field, quoting the plain strings.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendedUser extends BaseEntity {

    /**
     * The field name largerUrls differs from the JSON key large_urls; SerializedName links the
     * two, so the key, not the field name, decides what is parsed.
     */
    @SerializedName("large_urls")
    public ArrayList<String> largerUrls;

    @SerializedName("media_ids")
    public ArrayList<String> mediaIds;

    @SerializedName("thumbnail_urls")
    public ArrayList<String> thumbnailUrls;

    @SerializedName("social_context")
    public String socialContext;

    @SerializedName("icon")
    public String icon;

    @SerializedName("caption")
    public String caption;

    @SerializedName("algorithm")
    public String algorithm;

    @SerializedName("user")
    public User user;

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
