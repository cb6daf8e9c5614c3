/*
 * Gson-mapped video rendition with type, width, height and URL, whose natural order puts the
 * widest first.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

public class Video extends BaseEntity implements Comparable<Video> {

    @SerializedName("type")
    public int type;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("url")
    public String url;

    /**
     * Subtracting this width from the other's sorts descending: widths 640 and 480 give 480 - 640
     * = -160, so 640 comes first.
     */
    @Override
    public int compareTo(Video another) {
        return another.width - this.width;
    }
}
