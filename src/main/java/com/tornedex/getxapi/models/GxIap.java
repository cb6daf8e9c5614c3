/*
 * In-app purchase item with a product id and a price string. Gson fills it, and it can be passed
 * between Android components as a Parcelable through GxIapCreator.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GxIap extends GxModel implements Parcelable {

    @SerializedName("product_id")
    public String productId;
    @SerializedName("price")
    public String price;

    @Override
    public String toString() {
        return "GxIap{" +
                "productId='" + productId + '\'' +
                ", price='" + price + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, or productId and
     * price come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.price);
    }

    public GxIap() {
    }

    protected GxIap(Parcel in) {
        this.productId = in.readString();
        this.price = in.readString();
    }

    /**
     * Android finds the unparcelling factory through this exact static field name.
     */
    public static final Parcelable.Creator<GxIap> CREATOR = new GxIapCreator();
}
