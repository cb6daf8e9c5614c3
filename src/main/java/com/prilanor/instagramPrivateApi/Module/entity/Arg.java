/*
 * Gson fills these fields from a story entry's args object; keys missing from the JSON leave text
 * null and the numbers zero.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The extra data of a Story entry.
 */
public class Arg extends BaseEntity {

    @SerializedName("text")
    public String text;

    @SerializedName("profile_id")
    public long profileId;

    @SerializedName("timestamp")
    public double timestamp;
}
