/*
 * Gson-mapped response listing HashTag results under results, on top of BaseResponse's status
 * fields; toString prints only the results list.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.HashTag;

import java.util.ArrayList;

public class ResponseTags extends BaseResponse {

    @SerializedName("results")
    public ArrayList<HashTag> results;

    @Override
    public String toString() {
        return "ResponseTags{" +
                "results=" + results +
                '}';
    }
}
