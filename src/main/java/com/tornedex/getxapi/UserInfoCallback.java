/*
 * Runs on a user info response: it calls applyServices on the returned user when one is present
 * and returns the same response.
 */
package com.tornedex.getxapi;

import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.models.b.UserInfoResponse;

class UserInfoCallback implements Mapper<UserInfoResponse, UserInfoResponse> {
    final GxClient client;

    UserInfoCallback(GxClient client) {
        this.client = client;
    }

    @Override
    public UserInfoResponse transform(UserInfoResponse resp) {
        if (resp.user != null) {
            resp.user.applyServices();
        }
        return resp;
    }
}
