/*
 * Gson-mapped story entry with a string pk, an integer type and an Arg payload; toString prints
 * all four fields.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

public class Story extends BaseEntity {

    @SerializedName("pk")
    public String pk;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key spelled identifier; the
     * initializer copies pk once, at construction.
     */
    public String identifier = pk;

    @SerializedName("type")
    public int type;

    @SerializedName("args")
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
