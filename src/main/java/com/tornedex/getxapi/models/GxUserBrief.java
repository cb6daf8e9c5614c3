/*
 * A short summary of a linked account. Six fields are ordinary: two flags plus four ids or names.
 * The rest are transient, so Gson skips them under its default settings even though they carry
 * @SerializedName, and the parcel code leaves them out too. toMap builds a TreeMap of selected
 * values, ordered by a GxUserBriefComparator constructed with this object.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.TreeMap;

public class GxUserBrief extends GxModel implements Parcelable {

    @SerializedName("is_private")
    public boolean isPrivate;
    @SerializedName("is_verified")
    public boolean isVerified;
    @SerializedName("master_id")
    public String masterId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("full_name")
    public String fullName;
    /**
     * Transient, like every field from here down. Gson's defaults ignore its key and the parcel
     * does not carry it, so it stays unset after either path unless code assigns it.
     */
    @SerializedName("profile_pic_url")
    public transient String profilePicUrl;
    @SerializedName("biography")
    public transient String biography;
    @SerializedName("media_count")
    public transient int mediaCount;
    @SerializedName("following_count")
    public transient int followingCount;
    @SerializedName("follower_count")
    public transient int followerCount;
    @SerializedName("is_connected_first")
    public transient boolean isConnectedFirst;
    @SerializedName("category")
    public transient ArrayList<String> category;
    @SerializedName("coins")
    public transient int coins;

    @Override
    public String toString() {
        return "GxUserBrief{" +
                "isPrivate=" + isPrivate +
                ", isVerified=" + isVerified +
                ", masterId='" + masterId + '\'' +
                ", userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", fullname='" + fullName + '\'' +
                ", profilePicUrl='" + profilePicUrl + '\'' +
                ", biography='" + biography + '\'' +
                ", mediaCount=" + mediaCount +
                ", followingCount=" + followingCount +
                ", followerCount=" + followerCount +
                ", isConnectedFirst=" + isConnectedFirst +
                ", category=" + category +
                ", coins=" + coins +
                '}';
    }

    /**
     * Builds a map of string values. isPrivate becomes "1" or "0", and null fields are stored as
     * null values. profilePicUrl is included even though it is transient, and isVerified is left
     * out.
     */
    public TreeMap<String, String> toMap() {
        TreeMap<String, String> map = new TreeMap<>(new GxUserBriefComparator(this));
        // A TreeMap orders keys by its comparator, not by insertion, so the sequence of these put
        // calls does not set the iteration order.
        map.put("is_private", this.isPrivate ? "1" : "0");
        map.put("master_id", this.masterId);
        map.put("user_id", this.userId);
        map.put("username", this.username);
        map.put("full_name", this.fullName);
        map.put("profile_pic_url", this.profilePicUrl);
        return map;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the six non-transient fields, in the order the Parcel constructor reads them.
     * Every transient field is dropped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.masterId);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.fullName);
    }

    public GxUserBrief() {

    }

    protected GxUserBrief(Parcel in) {
        this.isPrivate = in.readByte() != 0;
        this.isVerified = in.readByte() != 0;
        this.masterId = in.readString();
        this.userId = in.readString();
        this.username = in.readString();
        this.fullName = in.readString();
    }

    /**
     * Android finds the unparcelling factory through this exact static field name.
     */
    public static final Parcelable.Creator<GxUserBrief> CREATOR = new GxUserBriefCreator();

}
