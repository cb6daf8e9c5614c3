/*
 * Holds seven string values that Gson fills from an offerwall JSON object; each field is bound to
 * its key by @SerializedName, so a Java name can change without breaking parsing.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxOfferWall
{
    @SerializedName("storeTab1")
    public String storeTab1;

    @SerializedName("storeTab2")
    public String storeTab2;

    @SerializedName("feed_button")
    public String feedButton;

    @SerializedName("coinslacked_alert")
    public String coinslackedAlert;

    @SerializedName("store_titlebar")
    public String storeTitlebar;

    @SerializedName("limited_card")
    public String limitedCard;

    @SerializedName("notification")
    public String notification;

    /**
     * The output is labelled OfferWall, not the class name, and a key missing from the JSON prints
     * as null inside quotes, e.g. storeTab1='null'.
     */
    @Override
    public String toString() {
        return "OfferWall{" +
                "storeTab1='" + storeTab1 + '\'' +
                ", storeTab2='" + storeTab2 + '\'' +
                ", feedButton='" + feedButton + '\'' +
                ", coinslackedAlert='" + coinslackedAlert + '\'' +
                ", storeTitlebar='" + storeTitlebar + '\'' +
                ", limitedCard='" + limitedCard + '\'' +
                ", notification='" + notification + '\'' +
                '}';
    }
}
