/*
 * Converts a login response into the saved session user by taking its loggedInUser field and
 * handing it to the client's saveLoggedInUser, whose return value becomes the mapped result.
 */
package com.prilanor.instagramPrivateApi.service;

import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseTwoFactorLogin;
import com.prilanor.instagramPrivateApi.network.Converter;

class LoginResultMapper implements Converter<ResponseTwoFactorLogin, LoggedInUser> {
    final InstagramClient authClient;

    LoginResultMapper(InstagramClient instagramClient) {
        this.authClient = instagramClient;
    }

    @Override
    public LoggedInUser convert(ResponseTwoFactorLogin result) {
        User user = result.loggedInUser;

        return this.authClient.saveLoggedInUser(user);
    }
}
