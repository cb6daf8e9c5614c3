/*
 * Android Parcelable.Creator for GxUserBrief: createFromParcel hands the Parcel to the
 * GxUserBrief(Parcel) constructor, which must read values in the order they were written, and
 * newArray returns an array of nulls.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GxUserBriefCreator implements Parcelable.Creator<GxUserBrief>
{
    public GxUserBrief createUserBrief(Parcel src)
    {
        return new GxUserBrief(src);
    }

    public GxUserBrief[] createUserBriefArray(int size)
    {
        return new GxUserBrief[size];
    }


    @Override
    public GxUserBrief createFromParcel(Parcel source) {
        return createUserBrief(source);
    }

    @Override
    public GxUserBrief[] newArray(int size) {
        return createUserBriefArray(size);
    }
}
