/*
 * Turns Retrofit outcomes into ResponseCallback calls. Successful bodies may pass through a
 * Converter. Error responses and transport failures become an Error that goes through ErrorHandler
 * before onFailure. initGson must run before the first error response is handled, because
 * handleResponse parses error bodies with the static Gson.
 */
package com.prilanor.instagramPrivateApi.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.response.BaseResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class CallbackDispatcher
{
    private static Gson gson;

    public static void initGson()
    {
        gson = new Gson();
    }

    /**
     * Does nothing when callback is null. On HTTP success the body, or its converted form, goes to
     * onSuccess. Otherwise the error branch always ends in onFailure through its finally block.
     */
    public static void handleResponse(Call call, Response response, ResponseCallback callback, RequestHandle handle, Converter converter, ErrorBodyParser errorBodyParser)
    {
        if (callback != null)
        {
            if (response.isSuccessful())
            {
                Object body = response.body();
                callback.onSuccess(converter != null ? converter.convert(body) : body, handle);
            }
            else
            {
                // Kept only if reading the error body throws something other than IOException or
                // JsonSyntaxException; the finally block still reports it.
                String errorMessage = "get invalid data from service";
                int code = response.code();
                String errorBody = null;
                Error error = new Error();
                try
                {
                    errorBody = response.errorBody().string();
                    // The body is parsed as a BaseResponse only to pick up its message. A JSON
                    // body like {"message":"x"} yields "x"; a missing or empty message yields "".
                    BaseResponse errorResponse = gson.fromJson(errorBody, BaseResponse.class);
                    String message = errorResponse == null ? null : errorResponse.message;
                    if (TextUtils.isEmpty(message))
                    {
                        errorMessage = "";
                    }
                    else
                    {
                        errorMessage = message;
                    }

                    // Runs only after the generic parse succeeded. If that parse throws, no parser
                    // result is attached.
                    if (errorBodyParser != null)
                    {
                        error.baseResponse = errorBodyParser.parseError(errorBody);
                    }
                }
                catch (IOException e)
                {
                    // -1 marks a failure to read the error body, as opposed to an HTTP status.
                    code = -1;
                    errorMessage = e.getLocalizedMessage();
                }
                catch (JsonSyntaxException e)
                {
                    // The error body is not JSON, so it is passed on as the message
                    errorMessage = errorBody;
                }
                finally
                {
                    // Runs on every path, so onFailure is still called even when an unexpected
                    // exception escapes the try.
                    error.code = code;
                    error.message = errorMessage;
                    ErrorHandler.handleError(error);
                    callback.onFailure(error, handle);
                }
            }
        }
    }

    /**
     * Transport-level failures, such as no connection or a timeout, get code -2 and the
     * throwable's message.
     */
    public static void handleFailure(Call call, Throwable t, ResponseCallback callback, RequestHandle handle)
    {
        if (callback != null)
        {
            Error error = new Error();
            error.code = -2;
            error.message = t.getLocalizedMessage();
            ErrorHandler.handleError(error);
            callback.onFailure(error, handle);
        }
    }
}
