/*
 * An account parsed by Gson that can also be passed through a Parcel. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types, because the Parcel
 * carries no names. Media nests a User in its own parcel and rebuilds it through CREATOR.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An account of the network, as the API returns it in logins, profiles and user lists.
 */
public class User extends BaseEntity implements Parcelable {

    @SerializedName("pk")
    public long userId;

    @SerializedName("username")
    public String userName;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("profile_pic_url")
    public String profileUrl;

    @SerializedName("is_private")
    public boolean isPrivate;

    @SerializedName("follower_count")
    public int followerCount;

    @SerializedName("following_count")
    public int followingCount;

    @SerializedName("media_count")
    public int mediaCount;

    public User() {
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(fullName);
        dest.writeString(profileUrl);
        // A Parcel has no boolean write here, so the flag goes out as a byte, 1 for true and 0 for
        // false. The reader takes any non-zero byte as true.
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeInt(followerCount);
        dest.writeInt(followingCount);
        dest.writeInt(mediaCount);
    }

    /**
     * Reads in the order writeToParcel wrote: a long, three strings, a byte, then three ints.
     */
    protected User(Parcel in) {
        userId = in.readLong();
        userName = in.readString();
        fullName = in.readString();
        profileUrl = in.readString();
        isPrivate = in.readByte() != 0;
        followerCount = in.readInt();
        followingCount = in.readInt();
        mediaCount = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a User, also when Media reads one
     * with readParcelable.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public String toString() {
        return "User{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", isPrivate=" + isPrivate +
                ", followerCount=" + followerCount +
                ", followingCount=" + followingCount +
                ", mediaCount=" + mediaCount +
                '}';
    }
}
