package com.tornedex.getxapi;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.b.UserDataResponse;

class TaskActionCallback implements Mapper<UserDataResponse, UserDataResponse> {
    final GxClient boss;
    final GxTask task;

    TaskActionCallback(GxClient boss, GxTask task) {
        this.boss = boss;
        this.task = task;
    }

    @Override
    public UserDataResponse transform(UserDataResponse resp) {
        if (task.isRate()) {
            CoinPolicy.getInstance(boss.context).setRateUsDone(boss.userCredential.userId);
        }
        return resp;
    }
}
