package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.TaskListResponse;

/**
 * TasksCallback
 */
final class TasksCallback implements ResponseCallback<TaskListResponse> {

    // listener
    final UserActionListener listener;

    /**
     * constructor with listener
     * @param listener
     */
    TasksCallback(UserActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(TaskListResponse response, RequestHandle reqHandle) {
        // Replaces the shared task list wholesale with the response list.
        AccountManager.tasks = response.tasks;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Forwards only the error message. A null listener is ignored.
     */
    @Override
    public void onFailure(GxError error, RequestHandle reqHandle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
