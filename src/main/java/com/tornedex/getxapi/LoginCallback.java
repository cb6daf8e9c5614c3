/*
 * Runs on a login response. On success it copies the logged-in user into the client's shared
 * credential and saves it, then passes the response through unchanged.
 */
package com.tornedex.getxapi;

import android.text.TextUtils;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.getxapi.models.b.EmptyResponse;

class LoginCallback implements Mapper<EmptyResponse, EmptyResponse> {
    final GxClient client;
    final String parentUserId;
    final String parentUserName;
    final GxUserBrief userInfo;

    LoginCallback(GxClient client, String parentUserId, GxUserBrief userInfo, String parentUserName) {
        this.client = client;
        this.parentUserId = parentUserId;
        this.userInfo = userInfo;
        this.parentUserName = parentUserName;
    }

    @Override
    public EmptyResponse transform(EmptyResponse resp) {
        // Failed responses leave the credential untouched. Without a parent id the user becomes
        // its own master; with one, the parent's id and name are stored as the master.
        if (resp.isSuccess()) {
            if (TextUtils.isEmpty(parentUserId)) {
                client.userCredential.masterId = userInfo.userId;
                client.userCredential.masterName = userInfo.username;
            } else {
                client.userCredential.masterId = parentUserId;
                client.userCredential.masterName = parentUserName;
            }
            client.userCredential.userId = userInfo.userId;
            client.userCredential.username = userInfo.username;
            // Saved so that the next construction of GxClient restores this login.
            client.saveCredential();
        }
        return resp;
    }
}
