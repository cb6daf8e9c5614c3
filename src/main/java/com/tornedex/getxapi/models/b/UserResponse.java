/*
 * Response whose data key holds one user object, which Gson reads into the user field.
 */
package com.tornedex.getxapi.models.b;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxUser;

public class UserResponse extends BaseResponse {

    @SerializedName("data")
    public GxUser user;
}
