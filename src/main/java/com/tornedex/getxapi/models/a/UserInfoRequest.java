/*
 * Request body that adds a brief user record under the user_info key to the shared envelope
 * fields.
 */
package com.tornedex.getxapi.models.a;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxUserBrief;

public class UserInfoRequest extends BaseRequest {

    @SerializedName("user_info")
    public GxUserBrief userInfo;

}
