package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.a.c_2;
import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

/**
 * Has the same paging fields as ResponseFeeds, but no getMaxId fallback and no rankedItems.
 */
public class ResponseMediaInfo extends BaseResponse {

    @c_2(a = "auto_load_more_enabled")
    public boolean autoLoadMoreEnabled;

    @c_2(a = "items")
    public ArrayList<Media> items;

    @c_2(a = "num_results")
    public int numResults;

    @c_2(a = "max_id")
    public String maxId;

    @c_2(a = "next_max_id")
    public String nextMaxId;

    @c_2(a = "total_count")
    public int totalCount;

    @c_2(a = "more_available")
    public boolean moreAvailable;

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
