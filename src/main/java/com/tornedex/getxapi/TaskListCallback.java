package com.tornedex.getxapi;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.b.TaskListResponse;

import java.util.ArrayList;

class TaskListCallback implements Mapper<TaskListResponse, TaskListResponse> {
    final GxClient boss;

    TaskListCallback(GxClient boss) {
        this.boss = boss;
    }

    @Override
    public TaskListResponse transform(TaskListResponse resp) {
        ArrayList<GxTask> tasks = resp.tasks;
        if (tasks != null && !tasks.isEmpty()) {
            for (int i=0; i<tasks.size(); i++) {
                GxTask task = tasks.get(i);
                if (boss.taskRecordManager.isInstalled(task.appPackageName)) {
                    tasks.remove(task);
                    // Stay on this index, the next task has moved into it
                    i--;
                }
            }
        }
        return resp;
    }
}
