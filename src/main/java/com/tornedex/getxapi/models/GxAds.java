/*
 * Holds ad-network identifiers read from JSON by Gson. Each public string field is filled from the
 * key in its @SerializedName annotation and stays null when that key is absent.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxAds extends GxModel {

    @SerializedName("supersonic_app_key")
    public String supersonicAppKey;
    @SerializedName("fyber_app_id")
    public String fyberAppId;
    @SerializedName("fyber_security_token")
    public String fyberSecurityToken;
    @SerializedName("nativex_app_id")
    public String nativeXAppId;
    @SerializedName("tapjoy_sdk_key")
    public String tapjoySdkKey;
    @SerializedName("tapjoy_ad_placement")
    public String tapjoyAdPlacement;
    @SerializedName("adcolony_app_id")
    public String adColonyAppId;
    @SerializedName("adcolony_zone_id")
    public String adColonyZoneId;

    /**
     * Prints every field verbatim, including fyberSecurityToken. The labels for the two tapjoy
     * fields are spelled tapjoySDKKey and tapjoyADPlacement, so searches of logged output must use
     * that casing.
     */
    @Override
    public String toString() {
        return "GxAds{" +
                "supersonicAppKey='" + supersonicAppKey + '\'' +
                ", fyberAppId='" + fyberAppId + '\'' +
                ", fyberSecurityToken='" + fyberSecurityToken + '\'' +
                ", nativeXAppId='" + nativeXAppId + '\'' +
                ", tapjoySDKKey='" + tapjoySdkKey + '\'' +
                ", tapjoyADPlacement='" + tapjoyAdPlacement + '\'' +
                ", adColonyAppId='" + adColonyAppId + '\'' +
                ", adColonyZoneId='" + adColonyZoneId + '\'' +
                '}';
    }
}
