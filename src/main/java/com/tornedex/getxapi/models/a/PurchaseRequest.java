/*
 * Purchase request body: the shared envelope fields plus a transaction id, a way, the user
 * credential, the offer, the resource and the receipt, each bound by Gson to its annotated JSON
 * key.
 */
package com.tornedex.getxapi.models.a;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxReceipt;
import com.tornedex.getxapi.models.GxResource;
import com.tornedex.getxapi.models.GxUserCredential;

public class PurchaseRequest extends BaseRequest {

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("way")
    public String way;

    @SerializedName("user_info")
    public GxUserCredential userInfo;
    @SerializedName("offer")
    public GxOffer offer;

    @SerializedName("resource")
    public GxResource resource;

    @SerializedName("receipt")
    public GxReceipt receipt;

    /**
     * The text starts with the label GxPurchase and lists only the fields declared here, leaving
     * out the inherited envelope fields. Nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "GxPurchase{" +
                "transactionId='" + transactionId + '\'' +
                ", way='" + way + '\'' +
                ", userInfo=" + userInfo +
                ", offer=" + offer +
                ", resource=" + resource +
                ", receipt=" + receipt +
                '}';
    }
}
