/*
 * Gson-mapped feed page of Media items and ranked items, with counts and max and next-max id
 * strings. getMaxId picks a single max id: the server's next_max_id when present, otherwise an id
 * taken from the last item.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

public class ResponseFeeds extends BaseResponse {

    @SerializedName("auto_load_more_enabled")
    public boolean autoLoadMoreEnabled;

    @SerializedName("items")
    public ArrayList<Media> items;

    @SerializedName("num_results")
    public int numResults;

    @SerializedName("max_id")
    public String maxId;

    @SerializedName("next_max_id")
    public String nextMaxId;

    @SerializedName("total_count")
    public int totalCount;

    @SerializedName("ranked_items")
    public ArrayList<Media> rankedItems;

    /**
     * TextUtils.isEmpty treats null and empty alike. Example: nextMaxId null and items ending with
     * a Media whose identifier is empty but pk is 123456 gives 123456; with no items the result is
     * an empty string.
     */
    public String getMaxId() {
        String mId = "";

        if (TextUtils.isEmpty(nextMaxId)) {
            if (items != null && !items.isEmpty()) {
                mId = items.get(items.size() - 1).identifier;
                // Falls back to pk when identifier is null or empty; pk itself is returned as it
                // is, even if null.
                if (TextUtils.isEmpty(mId)) {
                    mId = items.get(items.size() - 1).pk;
                }
            } else {
                mId = "";
            }
        } else {
            mId = nextMaxId;
        }
        return mId;
    }


    @Override
    public String toString() {
        return "ResponseFeeds{" +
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
