/*
 * Gson maps a prices JSON object onto five int fields, so a key absent from the JSON leaves its
 * price at 0.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxPrices
{
    /**
     * Any fractional or out-of-int-range number under one of these keys makes Gson fail the whole
     * parse.
     */
    @SerializedName("like")
    public int likePrice;

    @SerializedName("view")
    public int viewPrice;

    @SerializedName("follow")
    public int followPrice;

    @SerializedName("golden_follow")
    public int goldenFollowPrice;

    @SerializedName("comment")
    public int commentPrice;

    @Override
    public String toString() {
        return "Prices{" +
                "like=" + likePrice +
                ", view=" + viewPrice +
                ", follow=" + followPrice +
                ", goldenFollow=" + goldenFollowPrice +
                ", comment=" + commentPrice +
                '}';
    }
}
