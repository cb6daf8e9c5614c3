/*
 * Gson-mapped item holding a caption and a list of photo versions that can also travel through an
 * Android Parcel. writeToParcel writes the list and then the caption, and the Parcel constructor
 * reads them back in that same order. PopularItemCreator calls that constructor when Android
 * rebuilds an instance, so changing either method means changing the other to match.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PopularItem extends BaseEntity implements Parcelable, Serializable {

    /**
     * No-arg constructor that leaves both fields null; Gson uses it when building instances from
     * JSON.
     */
    public PopularItem() {
    }

    @SerializedName("caption")
    public Caption caption;


    @SerializedName("image_versions")
    public List<Photo> imageVersions;

    public Caption getCaption() {
        return caption;
    }

    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    public List<Photo> getImageVersions() {
        return imageVersions;
    }

    public void setImageVersions(List<Photo> imageVersions) {
        this.imageVersions = imageVersions;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in PopularItem(Parcel)
        dest.writeList(this.imageVersions);
        // writeValue only accepts types Parcel knows, such as Parcelable or Serializable, so
        // Caption has to be one of them.
        dest.writeValue(this.caption);
    }

    /**
     * readList appends into an existing list, so one is created first; the class loaders let
     * Parcel locate Photo and Caption.
     */
    public PopularItem(Parcel in) {
        this.imageVersions = new ArrayList<>();
        in.readList(this.imageVersions, Photo.class.getClassLoader());
        this.caption = (Caption) in.readValue(Caption.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild PopularItem objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<PopularItem> CREATOR = new PopularItemCreator();

}
