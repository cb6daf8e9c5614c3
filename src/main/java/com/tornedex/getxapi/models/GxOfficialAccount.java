/*
 * A Gson-filled pair holding an official account's id and name, with no behaviour of its own.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxOfficialAccount extends GxModel {

    @SerializedName("official_account_id")
    public String officialAccountId;
    @SerializedName("official_account_name")
    public String officialAccountName;

}
