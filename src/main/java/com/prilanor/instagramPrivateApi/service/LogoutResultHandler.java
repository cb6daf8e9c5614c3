/*
 * Converts a logout response by tearing down local state when the server reports success: the
 * session is logged out and the cookie stored under the departing user's name is removed. The
 * response is returned unchanged either way, so callers still see a failed result.
 */
package com.prilanor.instagramPrivateApi.service;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLogout;
import com.prilanor.instagramPrivateApi.network.Converter;
import com.prilanor.instagramPrivateApi.http.ApiHttpClient;

class LogoutResultHandler implements Converter<ResponseLogout, ResponseLogout> {
    final InstagramClient authClient;

    LogoutResultHandler(InstagramClient instagramClient) {
        this.authClient = instagramClient;
    }

    @Override
    public ResponseLogout convert(ResponseLogout result) {
        if (result.isOk()) {
            // logout() clears the current user, so remember it first
            User loggedOutUser = this.authClient.session.getCurrentUser();
            this.authClient.session.logout();
            // Null when no session was active, in which case no cookie is touched.
            if (loggedOutUser != null) {
                ApiHttpClient.removeCookie(loggedOutUser.userName);
            }
        }

        return result;
    }
}
