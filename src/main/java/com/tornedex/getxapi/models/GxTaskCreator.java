/*
 * Rebuilds GxTask objects for Android's Parcelable machinery: createFromParcel and newArray
 * forward to helpers that call the Parcel constructor or allocate an array.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GxTaskCreator implements Parcelable.Creator<GxTask>
{
    public GxTask createTask(Parcel src)
    {
        return new GxTask(src);
    }

    public GxTask[] createTaskArray(int size)
    {
        // The array has size slots, all null, for the framework to fill.
        return new GxTask[size];
    }


    @Override
    public GxTask createFromParcel(Parcel source) {
        return createTask(source);
    }

    @Override
    public GxTask[] newArray(int size) {
        return createTaskArray(size);
    }
}
