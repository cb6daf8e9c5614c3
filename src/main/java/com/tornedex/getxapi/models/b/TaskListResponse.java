/*
 * Response whose data key holds a JSON array, which Gson reads into a list of tasks.
 */
package com.tornedex.getxapi.models.b;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxTask;

import java.util.ArrayList;

public class TaskListResponse extends BaseResponse {
    @SerializedName("data")
    public ArrayList<GxTask> tasks;

    /**
     * The label ResponseGetTask differs from the class name, and the list prints through
     * ArrayList's own toString.
     */
    @Override
    public String toString() {
        return "ResponseGetTask{" +
                "gxTasks=" + tasks +
                '}';
    }
}
