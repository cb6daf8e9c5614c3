/*
 * Applies app-wide reactions to a failed request before the caller sees it. Login-required errors
 * end the local session. Data errors lose their message, and timeout or connection errors get a
 * fixed network message. Checks run in order, so an error matching several kinds gets only the
 * first branch.
 */
package com.prilanor.instagramPrivateApi.network;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.http.ApiHttpClient;
import com.prilanor.instagramPrivateApi.service.DeviceUuidStore;
import com.prilanor.instagramPrivateApi.service.SessionManager;

public class ErrorHandler
{
    // Applies global handling to an error before it reaches the caller.
    public static void handleError(Error error)
    {
        if (error != null)
        {
            if (error.isLoginRequired())
            {
                // The first check wins, so a login-required error keeps its message even if it
                // also matches a later category.
                logout();
            }
            else if (error.isCheckpointRequired() || error.isFeedbackRequired())
            {
                // Checkpoint and feedback errors keep the server message.
            }
            else if (error.isDataError())
            {
                error.message = "";
            }
            else if (error.isTimeout() || error.isConnectError())
            {
                error.message = "Failed to load. Please check network setting.";
            }
        }
    }

    /**
     * The user is read before SessionManager.logout() runs, so the cookie removed belongs to the
     * session being ended. The device UUID is cleared as well.
     */
    private static void logout()
    {
        User user = SessionManager.getInstance().getCurrentUser();
        if (user != null)
            ApiHttpClient.removeCookie(user.userName);
        SessionManager.getInstance().logout();
        DeviceUuidStore.clearDeviceUuid();
    }
}
