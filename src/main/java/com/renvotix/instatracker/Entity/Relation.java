/*
 * An immutable value holder for one relation row: it is built once with its title, count and flag,
 * and is then only read through getters.
 */
package com.renvotix.instatracker.Entity;

/**
 * One row of the basic info screen: its title ("Fans", "Mutual Friends", "Non-Followers"), the
 * count and the trend flag (0 no change, 1 increase, 2 decrease).
 */
public class Relation {
    private String type;
    private long count;
    private int flag;

    public Relation(String type, long count, int flag) {
        this.type = type;
        this.count = count;
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public long getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }
}
