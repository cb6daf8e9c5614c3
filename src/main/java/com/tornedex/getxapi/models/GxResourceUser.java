/*
 * User resource parsed by Gson, with id, names, image links at three sizes and a profile picture
 * link. It reuses several JSON keys of GxResourceMedia, but the two share only GxResource as a
 * parent, not any fields.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxResourceUser extends GxResource {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("image_thumb")
    public String imageThumb;
    @SerializedName("image_low")
    public String imageLow;
    @SerializedName("image_high")
    public String imageHigh;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
    /**
     * A String rather than an int, so any arithmetic on the count needs an explicit parse, which
     * can fail on non-numeric text.
     */
    @SerializedName("initial_count")
    public String initialCount;

    @Override
    public String toString() {
        return "GxResourceUser{" +
                "userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", fullName='" + fullName + '\'' +
                ", imageThumb='" + imageThumb + '\'' +
                ", imageLow='" + imageLow + '\'' +
                ", imageHigh='" + imageHigh + '\'' +
                ", profilePicUrl='" + profilePicUrl + '\'' +
                ", initialCount='" + initialCount + '\'' +
                '}';
    }
}
