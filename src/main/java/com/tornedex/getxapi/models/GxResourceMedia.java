/*
 * Media resource parsed by Gson. It carries image links at three sizes, a numeric media type, and
 * the owning user's id, names and profile picture link. initialCount is kept as a String, not a
 * number.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxResourceMedia extends GxResource {

    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("image_thumb")
    public String imageThumb;
    @SerializedName("image_low")
    public String imageLow;
    @SerializedName("image_high")
    public String imageHigh;
    @SerializedName("media_type")
    public int mediaType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
    @SerializedName("initial_count")
    public String initialCount;

    /**
     * mediaType is an int, but it is printed inside quotes under the label mediaTYpe, so searches
     * of logged output must use that spelling.
     */
    @Override
    public String toString() {
        return "GxResourceMedia{" +
                "mediaId='" + mediaId + '\'' +
                ", imageThumb='" + imageThumb + '\'' +
                ", imageLow='" + imageLow + '\'' +
                ", imageHigh='" + imageHigh + '\'' +
                ", mediaTYpe='" + mediaType + '\'' +
                ", userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", fullName='" + fullName + '\'' +
                ", profilePicUrl='" + profilePicUrl + '\'' +
                ", initialCount='" + initialCount + '\'' +
                '}';
    }
}
