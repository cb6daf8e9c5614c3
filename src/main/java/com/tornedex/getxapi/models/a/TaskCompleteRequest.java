/*
 * Request body reporting a finished task: the shared envelope fields plus the user credential, the
 * task and transaction ids, and the resource, each keyed for Gson by its annotation.
 */
package com.tornedex.getxapi.models.a;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxResource;
import com.tornedex.getxapi.models.GxUserCredential;

public class TaskCompleteRequest extends BaseRequest {

    @SerializedName("user_info")
    public GxUserCredential userInfo;

    @SerializedName("task_id")
    public String taskId;

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("resource")
    public GxResource resource;

}
