/*
 * Parcelable.Creator for GxOffer. createFromParcel and newArray delegate to public helpers that
 * call the protected Parcel constructor and allocate a sized array.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GxOfferCreator implements Parcelable.Creator<GxOffer> {
    @Override
    public GxOffer createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public GxOffer[] newArray(int size) {
        return arrayOf(size);
    }
    public GxOffer fromParcel(Parcel in) {
        return new GxOffer(in);
    }
    public GxOffer[] arrayOf(int size) {
        return new GxOffer[size];
    }
}
