package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

public class Video extends BaseEntity implements Comparable<Video> {

    @c_2(a = "type")
    public int type;

    @c_2(a = "width")
    public int width;

    @c_2(a = "height")
    public int height;

    @c_2(a = "url")
    public String url;

    /**
     * Sorts the widest first. For example, this.width 320 against another.width 640 gives 320, so
     * this sorts after.
     */
    @Override
    public int compareTo(Video another) {
        return another.width - this.width;
    }
}
