/*
 * Response whose data key holds a single settings object, which Gson reads into the setting field.
 */
package com.tornedex.getxapi.models.b;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxSetting;

public class SettingResponse extends BaseResponse {
    @SerializedName("data")
    public GxSetting setting;

    /**
     * Prints under the labels ResponseSetting and gxSetting, not the class and field names, and
     * leaves out inherited fields.
     */
    @Override
    public String toString() {
        return "ResponseSetting{" +
                "gxSetting=" + setting +
                '}';
    }
}
