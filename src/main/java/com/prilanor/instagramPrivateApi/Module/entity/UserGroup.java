/*
 * Gson-mapped group of RecommendedUser entries, labelled by a type string read from JSON.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserGroup extends BaseEntity {

    @SerializedName("type")
    public String type;

    @SerializedName("items")
    public ArrayList<RecommendedUser> items;
}
