/*
 * Response shape holding the meta block, which Gson fills from the "meta" key and leaves null when
 * that key is absent.
 */
package com.tornedex.getxapi.models.b;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.ResponseMeta;

public class BaseResponse {

    @SerializedName("meta")
    public ResponseMeta meta;


    /**
     * A missing meta block counts as failure, and only code 200 counts as success.
     */
    public boolean isSuccess() {
        return meta != null && meta.code == 200;
    }

}
