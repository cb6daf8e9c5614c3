/*
 * Completes AccountManager.loadTasks by storing the returned list in the static
 * AccountManager.tasks field, then notifying the listener.
 */
package com.renvotix.instatracker.callback;

import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.b.TaskListResponse;

/**
 * TasksCallback
 */
final class TasksCallback implements ResultCallback<TaskListResponse> {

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
    public void onSuccess(TaskListResponse response, ApiHolderBase reqHandle) {
        // Replaces the whole list with what arrived, including null if the response carries no
        // list.
        AccountManager.tasks = response.tasks;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        // On failure the previous list stays in place.
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
