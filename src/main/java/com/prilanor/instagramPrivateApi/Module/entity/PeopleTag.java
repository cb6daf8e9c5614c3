/*
 * Gson-mapped tag linking a User to a list of doubles, with accessors that read the first two list
 * entries as x and y coordinates.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PeopleTag extends BaseEntity {

    @SerializedName("user")
    public User user;

    @SerializedName("position")
    public ArrayList<Double> position;

    /**
     * Returns 0 when the position list is null or empty, otherwise its first entry.
     */
    public double getPositionX() {
        if (position != null && !position.isEmpty()) {
            return position.get(0);
        } else {
            return 0;
        }
    }

    /**
     * Same null and empty rule as getPositionX, but returns the entry at index 1.
     */
    public double getPositionY() {
        if (position != null && !position.isEmpty()) {
            return position.get(1);
        } else {
            return 0;
        }

    }
}
