/*
 * Gson-mapped timeline page of Media items with counts and max and next-max id strings, matching
 * ResponseMediaInfo's fields. toString prints moreAvailable from BaseResponse but leaves out
 * maxId, nextMaxId and totalCount.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

public class ResponseTimeline extends BaseResponse {

    @SerializedName("auto_load_more_enabled")
    public boolean autoLoadMoreEnabled;

    @SerializedName("items")
    public ArrayList<Media> items;

    /**
     * num_results and total_count are ints, so absent keys leave 0.
     */
    @SerializedName("num_results")
    public int numResults;

    @SerializedName("max_id")
    public String maxId;

    @SerializedName("next_max_id")
    public String nextMaxId;

    @SerializedName("total_count")
    public int totalCount;

    @Override
    public String toString() {
        return "ResponseTimeline{" +
                "autoLoadMoreEnabled='" + autoLoadMoreEnabled + '\'' +
                ", items=" + items +
                ", numResults=" + numResults +
                ", moreAvailable=" + moreAvailable +
                '}';
    }
}
