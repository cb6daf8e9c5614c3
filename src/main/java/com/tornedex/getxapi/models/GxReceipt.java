/*
 * Receipt fields parsed from camelCase JSON keys that match the Java field names. Every value is
 * kept as a String, including purchaseTime and purchaseState, so callers must parse any numbers
 * themselves.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxReceipt extends GxModel {

    @SerializedName("orderId")
    public String orderId;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("productId")
    public String productId;
    @SerializedName("purchaseTime")
    public String purchaseTime;
    @SerializedName("purchaseState")
    public String purchaseState;
    @SerializedName("developerPayload")
    public String developerPayload;
    @SerializedName("purchaseToken")
    public String purchaseToken;

    /**
     * The output includes purchaseToken and developerPayload verbatim.
     */
    @Override
    public String toString() {
        return "GxReceipt{" +
                "orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseTime='" + purchaseTime + '\'' +
                ", purchaseState='" + purchaseState + '\'' +
                ", developerPayload='" + developerPayload + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                '}';
    }
}
