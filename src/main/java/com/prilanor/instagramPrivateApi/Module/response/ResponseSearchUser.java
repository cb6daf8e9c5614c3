/*
 * Gson-mapped user search page with a result count and a list of User objects.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import java.util.List;

public class ResponseSearchUser extends BaseResponse {

    /**
     * Hides BaseResponse.moreAvailable and binds to has_more instead, so code holding this object
     * as a BaseResponse reads the inherited field bound to more_available.
     */
    @SerializedName("has_more")
    public boolean moreAvailable;

    @SerializedName("num_results")
    public int resultsNum;

    @SerializedName("users")
    public List<User> items;

    @Override
    public String toString() {
        return "ResponseSearchUser{" +
                "resultsNum=" + resultsNum +
                ", moreAvailable=" + moreAvailable +
                ", items=" + items +
                '}';
    }
}
