/*
 * Common request envelope fields shared by the request models that extend this class. Gson maps
 * each public field to the snake_case key in its annotation.
 */
package com.tornedex.getxapi.models.a;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
    /**
     * Every field is a public String with no default, so a field that is never set stays null.
     */
    @SerializedName("request_id")
    public String requestId;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("lang")
    public String lang;


    @SerializedName("platform")
    public String platform;

    @SerializedName("system_version")
    public String systemVersion;
    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("app_version")
    public String appVersion;

}
