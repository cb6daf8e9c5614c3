package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

import java.util.ArrayList;

/**
 * A typed group of RecommendedUser entries; items stays null until set.
 */
public class UserGroup extends BaseEntity {

    @c_2(a = "type")
    public String type;

    @c_2(a = "items")
    public ArrayList<RecommendedUser> items;
}
