/*
 * Holds four strings that Gson fills from a user credential JSON object; a key missing from the
 * JSON leaves its field null, which toString prints as 'null' in quotes.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

public class GxUserCredential extends GxModel
{
    @SerializedName("master_id")
    public String masterId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("master_name")
    public String masterName;
    @SerializedName("username")
    public String username;

    @Override
    public String toString() {
        return "GxUserCredential{" +
                "masterId='" + masterId + '\'' +
                ", userId='" + userId + '\'' +
                ", masterName='" + masterName + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
