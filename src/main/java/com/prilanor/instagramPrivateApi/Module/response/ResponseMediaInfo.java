/*
 * Gson-mapped media response with Media items, counts, and max and next-max id strings: the same
 * fields as ResponseFeeds without ranked_items or getMaxId. toString also prints moreAvailable,
 * inherited from BaseResponse.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

public class ResponseMediaInfo extends BaseResponse {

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
        return "ResponseMediaInfo{" +
                "autoLoadMoreEnabled=" + autoLoadMoreEnabled +
                ", items=" + items +
                ", numResults=" + numResults +
                ", maxId='" + maxId + '\'' +
                ", nextMaxId='" + nextMaxId + '\'' +
                ", totalCount=" + totalCount +
                ", moreAvailable=" + moreAvailable +
                '}';
    }
}
