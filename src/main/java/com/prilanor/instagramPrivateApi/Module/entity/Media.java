/*
 * A post parsed by Gson that can also travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step field by field: two strings, three
 * ints, the long, the nested User, then a count followed by each candidate's url, width and
 * height. The image list is flattened into plain values because ImageVersions is not Parcelable. A
 * count of -1 marks that there was no list, so the reader can tell a null list from an empty one.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A post: photo (mediaType 1) or video (mediaType 2).
 */
public class Media extends BaseEntity implements Parcelable {

    @SerializedName("pk")
    public String pk;

    @SerializedName("id")
    public String identifier;

    @SerializedName("media_type")
    public int mediaType;

    @SerializedName("like_count")
    public int likeCount;

    @SerializedName("view_count")
    public int viewCount;

    @SerializedName("taken_at")
    public long takenAt;

    @SerializedName("user")
    public User user;

    @SerializedName("image_versions2")
    public ImageVersions imageVersions2;

    public Media() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(identifier);
        dest.writeInt(mediaType);
        dest.writeInt(likeCount);
        dest.writeInt(viewCount);
        dest.writeLong(takenAt);
        dest.writeParcelable(user, flags);
        // -1 stands for a missing imageVersions2 or candidates list. 0 stands for an empty list,
        // which the reader rebuilds as an empty list rather than null.
        int count = imageVersions2 == null || imageVersions2.candidates == null ? -1 : imageVersions2.candidates.size();
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            Photo photo = imageVersions2.candidates.get(i);
            dest.writeString(photo.url);
            dest.writeInt(photo.width);
            dest.writeInt(photo.height);
        }
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; a new field has to be added at the same
     * position in both.
     */
    protected Media(Parcel in) {
        pk = in.readString();
        identifier = in.readString();
        mediaType = in.readInt();
        likeCount = in.readInt();
        viewCount = in.readInt();
        takenAt = in.readLong();
        // User's class loader is passed so the nested Parcelable's CREATOR can be found; a null
        // user written by writeParcelable comes back as null.
        user = in.readParcelable(User.class.getClassLoader());
        int count = in.readInt();
        // Only a count that is not negative rebuilds imageVersions2; -1 leaves it null, as it was
        // before writing.
        if (count >= 0) {
            imageVersions2 = new ImageVersions();
            imageVersions2.candidates = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Photo photo = new Photo();
                photo.url = in.readString();
                photo.width = in.readInt();
                photo.height = in.readInt();
                imageVersions2.candidates.add(photo);
            }
        }
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public String toString() {
        return "Media{" +
                "pk='" + pk + '\'' +
                ", mediaType=" + mediaType +
                ", likeCount=" + likeCount +
                ", viewCount=" + viewCount +
                ", takenAt=" + takenAt +
                '}';
    }
}
