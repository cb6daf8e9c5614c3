/*
 * Runs on a task list response and removes, in place, every task whose app package
 * TaskRecordManager reports as installed; it then returns the same response object.
 */
package com.tornedex.getxapi;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.b.TaskListResponse;

import java.util.ArrayList;

class TaskListCallback implements Mapper<TaskListResponse, TaskListResponse> {
    final GxClient client;

    TaskListCallback(GxClient client) {
        this.client = client;
    }

    @Override
    public TaskListResponse transform(TaskListResponse resp) {
        ArrayList<GxTask> tasks = resp.tasks;
        if (tasks != null && !tasks.isEmpty()) {
            for (int i=0; i<tasks.size(); i++) {
                GxTask task = tasks.get(i);
                if (client.taskRecordManager.isInstalled(task.appPackageName)) {
                    // Example: with tasks [A, B, C] and A installed, A is removed at i = 0, the
                    // decrement and the loop increment bring i back to 0, and B is checked next.
                    tasks.remove(task);
                    // Stay on this index, the next task has moved into it
                    i--;
                }
            }
        }
        return resp;
    }
}
