/*
 * Gson-mapped status block holding a numeric code and an error type and message from snake_case
 * keys.
 */
package com.tornedex.getxapi;

import com.google.gson.annotations.SerializedName;

public class ResponseMeta {
    @SerializedName("code")
    public int code;
    @SerializedName("error_type")
    public String errorType;
    @SerializedName("error_message")
    public String errorMessage;
}
