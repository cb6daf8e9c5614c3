/*
 * One image size: Gson fills the url and the pixel width and height from a candidate entry. Media
 * copies exactly these three fields when parcelling, so a field added here is lost in a Parcel
 * unless it is added there too.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a post's image.
 */
public class Photo extends BaseEntity {

    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;
}
