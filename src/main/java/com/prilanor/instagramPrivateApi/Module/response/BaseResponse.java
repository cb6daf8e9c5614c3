/*
 * Common fields that the response classes extend: a status string, an optional message and a
 * more_available paging flag. isOk counts only the exact status ok as success.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response that returned from Instagram
 *
 */
public class BaseResponse implements Serializable {

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public String status;

    @SerializedName("more_available")
    public boolean moreAvailable;

    /**
     * TextUtils.equals is null-safe, so a missing status returns false instead of throwing.
     */
    public boolean isOk() {
        return TextUtils.equals(status, "ok");
    }


    @Override
    public String toString() {
        return "BaseResponse{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
