/*
 * Gson-mapped response listing shared Media items with a max_id string, a last_counted_at string
 * and a new_shares count, on top of BaseResponse's status fields; toString prints these four.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

public class ResponseDirectMessages extends BaseResponse {

    @SerializedName("shares")
    public ArrayList<Media> shares;

    @SerializedName("max_id")
    public String maxId;

    @SerializedName("last_counted_at")
    public String lastCountedAt;

    /**
     * Held as int, so a missing key leaves 0.
     */
    @SerializedName("new_shares")
    public int newShares;

    @Override
    public String toString() {
        return "ResponseDirectMessages{" +
                "shares=" + shares +
                ", maxId='" + maxId + '\'' +
                ", lastCountedAt='" + lastCountedAt + '\'' +
                ", newShares=" + newShares +
                '}';
    }
}
