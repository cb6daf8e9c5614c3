/*
 * Gson model for a view_pocket-style object, holding two flags and five ints mapped from short
 * JSON keys; missing keys leave false or 0.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxViewPocket extends GxModel
{
    @SerializedName("random")
    public boolean isRandom;

    @SerializedName("bg")
    public boolean isBg;

    @SerializedName("minp")
    public int minPocket;

    @SerializedName("maxp")
    public int maxPocket;

    @SerializedName("parau")
    public int parallelCount;

    @SerializedName("pull")
    public int pullCount;

    @SerializedName("send")
    public int sendCount;

    /**
     * Values are labelled with the JSON keys, not the field names, e.g. minp=3 for a minPocket of
     * 3.
     */
    @Override
    public String toString() {
        return "GxViewPocket{" +
                "isRandom=" + isRandom +
                ", isBg=" + isBg +
                ", minp=" + minPocket +
                ", maxp=" + maxPocket +
                ", parau=" + parallelCount +
                ", pull=" + pullCount +
                ", send=" + sendCount +
                '}';
    }
}
