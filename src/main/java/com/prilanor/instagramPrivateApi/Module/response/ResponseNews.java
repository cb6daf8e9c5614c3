/*
 * Gson-mapped list of Story entries under stories; the field is package-private, so only code in
 * this package reads it directly.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Story;

import java.util.ArrayList;

public class ResponseNews {

    @SerializedName("stories")
    ArrayList<Story> stories;

    @Override
    public String toString() {
        return "ResponseNews{" +
                "stories=" + stories +
                '}';
    }
}
