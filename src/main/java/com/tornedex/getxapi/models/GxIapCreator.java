/*
 * Parcelable.Creator for GxIap. createFromParcel and newArray delegate to public helpers that call
 * the protected Parcel constructor and allocate a sized array.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GxIapCreator implements Parcelable.Creator<GxIap> {
    @Override
    public GxIap createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public GxIap[] newArray(int size) {
        return arrayOf(size);
    }
    public GxIap fromParcel(Parcel in) {
        return new GxIap(in);
    }
    public GxIap[] arrayOf(int size) {
        return new GxIap[size];
    }
}
