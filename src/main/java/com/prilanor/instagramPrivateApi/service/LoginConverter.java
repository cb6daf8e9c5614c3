/*
 * Converter for a successful login reply: it stores the logged-in user in the session and returns
 * the result of saveLoggedInUser.
 */
package com.prilanor.instagramPrivateApi.service;

import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLogin;
import com.prilanor.instagramPrivateApi.network.Converter;

class LoginConverter implements Converter<ResponseLogin, LoggedInUser>
{
    final InstagramClient client;

    LoginConverter(InstagramClient client)
    {
        this.client = client;
    }

    @Override
    public LoggedInUser convert(ResponseLogin value)
    {
        // A reply without logged_in_user still reaches saveLoggedInUser with a null user.
        User user = value.loggedInUser;
        // Also reset inside saveLoggedInUser; either way the next login starts counting from 0.
        client.loginAttempts = 0;
        return client.saveLoggedInUser(user);
    }
}
