/*
 * Gson maps the caption's pk and text keys onto these fields; absent keys leave zero and null.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The caption text of a post.
 */
public class Caption extends BaseEntity {

    @SerializedName("pk")
    public long pk;

    @SerializedName("text")
    public String text;
}
