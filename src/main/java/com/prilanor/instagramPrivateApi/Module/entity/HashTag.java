/*
 * Gson fills id, name and mediaCount of a tag search result; keys absent from the JSON leave zero
 * or null.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A tag found by search, with its media count.
 */
public class HashTag extends BaseEntity {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("media_count")
    public int mediaCount;
}
