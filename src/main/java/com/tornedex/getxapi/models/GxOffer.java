/*
 * Represents a purchasable offer parsed by Gson. kind says what the offer delivers, way says
 * whether it is paid by in-app purchase or with coins, and iap carries the store product when one
 * applies. Boolean helpers classify the offer by comparing kind or way against fixed strings. The
 * offer can also be passed as a Parcelable, which writes and reads its fields in one fixed order.
 * That order includes the nested GxIap and two private flags that have no serialized-name
 * annotation.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GxOffer extends GxModel implements Parcelable {

    @SerializedName("offer_id")
    public String offerId;
    @SerializedName("kind")
    public String kind;
    @SerializedName("way")
    public String way;
    @SerializedName("group")
    public String group;
    @SerializedName("asset")
    public String asset;
    @SerializedName("effect")
    public int effect;
    @SerializedName("coins")
    public int coins;
    @SerializedName("iap")
    public GxIap iap;
    @SerializedName("discount")
    public int discount;
    private boolean hasDiscount;
    private boolean isStarter;
    @SerializedName("is_best_deal")
    public boolean isBestDeal;

    /**
     * The way and kind checks are exact, case-sensitive and null-safe. A null or unrecognised
     * value makes every one of them false.
     */
    public boolean isIap() {
        return TextUtils.equals(this.way, "iap");
    }

    public boolean isCoin() {
        return TextUtils.equals(this.way, "coin");
    }

    public boolean isLike() {
        return TextUtils.equals(this.kind, "like");
    }

    public boolean isFollow() {
        return TextUtils.equals(this.kind, "follow");
    }

    public boolean isView() {
        return TextUtils.equals(this.kind, "view");
    }

    public boolean isGoldenFollow() {
        return TextUtils.equals(this.kind, "golden_follow");
    }

    /**
     * Uses a prefix test, so it is true for whoview_top10, whoview_top20 and whoview_top200 alike.
     * It requires kind to be non-null, because it calls startsWith directly instead of the
     * null-safe TextUtils.equals.
     */
    public boolean isWhoview() {
        return this.kind.startsWith("whoview");
    }

    /**
     * Same prefix rule as isWhoview: true for every kind beginning with admirer. kind must be
     * non-null here.
     */
    public boolean isAdmirer() {
        return this.kind.startsWith("admirer");
    }

    public boolean isWhoviewTop10() {
        return TextUtils.equals(this.kind, "whoview_top10");
    }


    public boolean isWhoviewTop20() {
        return TextUtils.equals(this.kind, "whoview_top20");
    }


    public boolean isWhoviewTop200() {
        return TextUtils.equals(this.kind, "whoview_top200");
    }


    public boolean isAdmirerTop10() {
        return TextUtils.equals(this.kind, "admirer_top10");
    }


    public boolean isAdmirerTop20() {
        return TextUtils.equals(this.kind, "admirer_top20");
    }


    public boolean isAdmirerTop200() {
        return TextUtils.equals(this.kind, "admirer_top200");
    }


    @Override
    public String toString() {
        return "GxOffer{" +
                "offerId='" + offerId + '\'' +
                ", kind='" + kind + '\'' +
                ", way='" + way + '\'' +
                ", group='" + group + '\'' +
                ", asset='" + asset + '\'' +
                ", effect=" + effect +
                ", coins=" + coins +
                ", iap=" + iap +
                ", discount=" + discount +
                ", hasDiscount=" + hasDiscount +
                ", isStarter=" + isStarter +
                ", isBestDeal=" + isBestDeal +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the sequence the Parcel constructor reads them. Each boolean
     * goes out as one byte, 1 for true and 0 for false. iap is nested through writeParcelable,
     * which also records a null value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.offerId);
        dest.writeString(this.kind);
        dest.writeString(this.way);
        dest.writeString(this.group);
        dest.writeString(this.asset);
        dest.writeInt(this.effect);
        dest.writeInt(this.coins);
        dest.writeParcelable(this.iap, flags);
        dest.writeInt(this.discount);
        dest.writeByte(this.hasDiscount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStarter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBestDeal ? (byte) 1 : (byte) 0);
    }

    public GxOffer() {
    }

    protected GxOffer(Parcel in) {
        this.offerId = in.readString();
        this.kind = in.readString();
        this.way = in.readString();
        this.group = in.readString();
        this.asset = in.readString();
        this.effect = in.readInt();
        this.coins = in.readInt();
        // Uses GxIap's class loader so the nested CREATOR can be resolved. A null iap written
        // earlier is read back as null.
        this.iap = in.readParcelable(GxIap.class.getClassLoader());
        this.discount = in.readInt();
        // Any nonzero byte reads as true, matching the 1/0 encoding in writeToParcel.
        this.hasDiscount = in.readByte() != 0;
        this.isStarter = in.readByte() != 0;
        this.isBestDeal = in.readByte() != 0;
    }

    /**
     * Android finds the unparcelling factory through this exact static field name.
     */
    public static final Parcelable.Creator<GxOffer> CREATOR = new GxOfferCreator();
}
