/*
 * Runs on a task action response. When the task is a rating task, it marks rate-us as done for the
 * current user in CoinPolicy, whether or not the response reports success, and returns the
 * response unchanged.
 */
package com.tornedex.getxapi;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.b.UserDataResponse;

class TaskActionCallback implements Mapper<UserDataResponse, UserDataResponse> {
    final GxClient client;
    final GxTask task;

    TaskActionCallback(GxClient client, GxTask task) {
        this.client = client;
        this.task = task;
    }

    @Override
    public UserDataResponse transform(UserDataResponse resp) {
        if (task.isRate()) {
            CoinPolicy.getInstance(client.context).setRateUsDone(client.userCredential.userId);
        }
        return resp;
    }
}
