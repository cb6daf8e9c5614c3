/*
 * Gson model for an update JSON object, with seven strings, an int reward and a dismiss flag, each
 * bound to its key by @SerializedName.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxUpdate extends GxModel
{
    @SerializedName("app_id")
    public String appId;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("app_desc")
    public String appDesc;

    @SerializedName("app_icon")
    public String appIcon;

    @SerializedName("app_asset")
    public String appAsset;

    @SerializedName("app_click")
    public String appClick;

    @SerializedName("app_scheme")
    public String appScheme;

    /**
     * A missing or null reward key leaves 0, and a non-integer number such as 1.5 makes Gson throw
     * while parsing.
     */
    @SerializedName("reward")
    public int reward;

    /**
     * When the key is absent this reads false, the same as an explicit false.
     */
    @SerializedName("is_could_dismiss")
    public boolean isCouldDismiss;

    @Override
    public String toString() {
        return "GxUpdate{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appDesc='" + appDesc + '\'' +
                ", appIcon='" + appIcon + '\'' +
                ", appAsset='" + appAsset + '\'' +
                ", appClick='" + appClick + '\'' +
                ", appScheme='" + appScheme + '\'' +
                ", reward=" + reward +
                ", isCouldDismiss=" + isCouldDismiss +
                '}';
    }
}
