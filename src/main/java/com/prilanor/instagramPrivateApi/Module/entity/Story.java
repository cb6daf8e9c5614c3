package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

/**
 * An entry in the ResponseInbox and ResponseNews lists. Its pk is a String, unlike ResultUser.
 */
public class Story extends BaseEntity {

    @c_2(a = "pk")
    public String pk;

    public String identifier = pk;

    /**
     * The type is an int code, and args carries its extra data.
     */
    @c_2(a = "type")
    public int type;

    @c_2(a = "args")
    public Arg args;

    @Override
    public String toString() {
        return "Story{" +
                "pk='" + pk + '\'' +
                ", identifier='" + identifier + '\'' +
                ", type=" + type +
                ", args=" + args +
                '}';
    }
}
