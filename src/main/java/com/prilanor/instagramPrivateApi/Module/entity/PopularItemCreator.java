/*
 * Package-private Parcelable.Creator that rebuilds PopularItem objects by passing the Parcel to
 * PopularItem's Parcel constructor, and allocates typed arrays when Parcel reads arrays of them.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PopularItemCreator implements Parcelable.Creator<PopularItem> {
    @Override
    public PopularItem createFromParcel(Parcel source) {
        return new PopularItem(source);
    }

    @Override
    public PopularItem[] newArray(int size) {
        return new PopularItem[size];
    }
}
