/*
 * A task offered to the user, parsed by Gson from snake_case keys. It holds an app's id, package,
 * name, description, keyword, icon, asset, click and scheme strings, the reward it pays, and
 * whether the app must be opened. isRate picks out rate tasks by kind. Like the other parcelable
 * models, it writes and reads its fields in one fixed order, with the boolean as a single byte,
 * and exposes CREATOR for Android to rebuild it.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GxTask extends GxModel implements Parcelable {

    @SerializedName("task_id")
    public String taskId;
    @SerializedName("kind")
    public String kind;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("app_package_name")
    public String appPackageName;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_desc")
    public String appDesc;
    @SerializedName("app_keyword")
    public String appKeyword;
    @SerializedName("app_icon")
    public String appIcon;
    @SerializedName("app_asset")
    public String appAsset;
    @SerializedName("app_click")
    public String appClick;
    @SerializedName("app_scheme")
    public String appScheme;
    @SerializedName("reward")
    public int reward;
    @SerializedName("is_required_open")
    public boolean isRequiredOpen;

    /**
     * Null-safe, case-sensitive exact match on kind. The arguments are in reversed order, which
     * makes no difference to the result, and a null kind gives false.
     */
    public boolean isRate() {
        return TextUtils.equals("rate", this.kind);
    }

    @Override
    public String toString() {
        return "GxTask{" +
                "taskId='" + taskId + '\'' +
                ", kind='" + kind + '\'' +
                ", appId='" + appId + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", appName='" + appName + '\'' +
                ", appDesc='" + appDesc + '\'' +
                ", appKeyword='" + appKeyword + '\'' +
                ", appIcon='" + appIcon + '\'' +
                ", appAsset='" + appAsset + '\'' +
                ", appClick='" + appClick + '\'' +
                ", appScheme='" + appScheme + '\'' +
                ", reward=" + reward +
                ", isRequiredOpen=" + isRequiredOpen +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in this order, and the Parcel constructor reads exactly the same
     * sequence. Adding a field means inserting it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.kind);
        dest.writeString(this.appId);
        dest.writeString(this.appPackageName);
        dest.writeString(this.appName);
        dest.writeString(this.appDesc);
        dest.writeString(this.appKeyword);
        dest.writeString(this.appIcon);
        dest.writeString(this.appAsset);
        dest.writeString(this.appClick);
        dest.writeString(this.appScheme);
        dest.writeInt(this.reward);
        // Encoded as 1 or 0 with writeByte. The constructor reads any nonzero byte back as true.
        dest.writeByte(this.isRequiredOpen ? (byte) 1 : (byte) 0);
    }

    public GxTask() {
    }

    protected GxTask(Parcel in) {
        this.taskId = in.readString();
        this.kind = in.readString();
        this.appId = in.readString();
        this.appPackageName = in.readString();
        this.appName = in.readString();
        this.appDesc = in.readString();
        this.appKeyword = in.readString();
        this.appIcon = in.readString();
        this.appAsset = in.readString();
        this.appClick = in.readString();
        this.appScheme = in.readString();
        this.reward = in.readInt();
        this.isRequiredOpen = in.readByte() != 0;
    }

    /**
     * Android finds the unparcelling factory through this exact static field name.
     */
    public static final Parcelable.Creator<GxTask> CREATOR = new GxTaskCreator();
}
