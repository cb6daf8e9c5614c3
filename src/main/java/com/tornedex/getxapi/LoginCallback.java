package com.tornedex.getxapi;

import android.text.TextUtils;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.getxapi.models.b.EmptyResponse;

class LoginCallback implements Mapper<EmptyResponse, EmptyResponse> {
    final GxClient boss;
    final String parentUserId;
    final String parentUserName;
    final GxUserBrief userInfo;

    LoginCallback(GxClient boss, String parentUserId, GxUserBrief userInfo, String parentUserName) {
        this.boss = boss;
        this.parentUserId = parentUserId;
        this.userInfo = userInfo;
        this.parentUserName = parentUserName;
    }

    @Override
    public EmptyResponse transform(EmptyResponse resp) {
        if (resp.isSuccess()) {
            if (TextUtils.isEmpty(parentUserId)) {
                boss.userCredential.masterId = userInfo.userId;
                boss.userCredential.masterName = userInfo.username;
            } else {
                boss.userCredential.masterId = parentUserId;
                boss.userCredential.masterName = parentUserName;
            }
            boss.userCredential.userId = userInfo.userId;
            boss.userCredential.username = userInfo.username;
            boss.saveCredential();
        }
        return resp;
    }
}
