/*
 * Lets callers branch on a failed request without matching strings themselves. The checks on
 * message call equals on the constant, so a null message gives false instead of throwing. The code
 * checks split a missing response into timeout or connection error.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.prilanor.instagramPrivateApi.Module.response.BaseResponse;

/**
 * A failed request as handed to ResponseCallback.onFailure. code is the HTTP status, -1 when the
 * error body could not be read, -2 when no response came at all; message is the server's message
 * (for example "login_required") or the exception's text.
 */
public class Error {

    public int code;

    public String message;

    public BaseResponse baseResponse;

    public boolean isLoginRequired() {
        return "login_required".equals(message);
    }

    public boolean isCheckpointRequired() {
        return "checkpoint_required".equals(message);
    }

    public boolean isFeedbackRequired() {
        return "feedback_required".equals(message);
    }

    public boolean isDataError() {
        return code == -1;
    }

    public boolean isTimeout() {
        // A timeout is decided from the message text alone, ignoring case: a message such as "Read
        // timed out" matches. A -2 error with a null message counts as a connect error.
        return code == -2 && message != null && (message.toLowerCase().contains("timeout") || message.toLowerCase().contains("timed out"));
    }

    public boolean isConnectError() {
        // Every -2 that is not a timeout lands here, so the two checks never both hold and
        // together cover all -2 errors.
        return code == -2 && !isTimeout();
    }

    @Override
    public String toString() {
        return "Error{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
