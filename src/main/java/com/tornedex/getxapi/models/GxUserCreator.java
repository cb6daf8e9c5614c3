/*
 * Recreates GxUser instances from a Parcel by forwarding createFromParcel to the GxUser(Parcel)
 * constructor, and sizes typed arrays of null slots for newArray.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GxUserCreator implements Parcelable.Creator<GxUser>
{
    public GxUser createUser(Parcel src)
    {
        return new GxUser(src);
    }

    public GxUser[] createUserArray(int size)
    {
        return new GxUser[size];
    }


    @Override
    public GxUser createFromParcel(Parcel source) {
        return createUser(source);
    }

    @Override
    public GxUser[] newArray(int size) {
        return createUserArray(size);
    }
}
