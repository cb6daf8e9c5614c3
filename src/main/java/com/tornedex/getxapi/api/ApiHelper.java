/*
 * Turns a Retrofit response or failure into exactly one callback call per invocation, carrying
 * either the body (passed through the optional mapper) or a GxError. For HTTP errors it reads the
 * error body and tries to parse it as a BaseResponse to fill in the message, the type and an
 * optional model from responseParser. init() must have set the shared Gson before an error
 * response is handled.
 */
package com.tornedex.getxapi.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tornedex.getxapi.models.GxError;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ApiHelper {

    private static Gson gson;

    public static void init() {
        gson = new Gson();
    }

    @SuppressWarnings("unchecked")
    public static void handleResponse(
            Call call,
            Response response,
            ResultCallback callback,
            ApiHolderBase apiHolderBase,
            Mapper mapper,
            ResponseParser responseParser
    ) {
        if (callback != null) {
            if (response.isSuccessful()) {
                Object body = response.body();
                // Without a mapper the raw body is passed through unchanged.
                Object mappedModel = mapper != null ? mapper.transform(body) : body;
                callback.onSuccess(mappedModel, apiHolderBase);
            } else {
                String errorBody = null;
                // This message stays when the error body parses but has no meta block. The error
                // code starts as the HTTP status, for example 404.
                String errorMessage = "get invalid data from service";
                int errorCode = response.code();
                GxError error = new GxError();
                try {
                    errorBody = response.errorBody().string();
                    com.tornedex.getxapi.models.b.BaseResponse errorResponse = gson.fromJson(errorBody,
                            com.tornedex.getxapi.models.b.BaseResponse.class);

                    if (errorResponse != null && errorResponse.meta != null) {
                        errorMessage = errorResponse.meta.errorMessage;
                        error.errorType = errorResponse.meta.errorType;
                        // A missing or empty server message becomes "".
                        errorMessage = TextUtils.isEmpty(errorMessage) ? "" : errorMessage;
                        if (responseParser != null) {
                            error.gxModel = responseParser.parse(errorBody);
                        }
                    }
                } catch (IOException e) {
                    // A failed read of the error body replaces the HTTP status with
                    // GxError.DEFAULT_ERROR_CODE and uses the exception's message.
                    errorCode = GxError.DEFAULT_ERROR_CODE;
                    errorMessage = e.getLocalizedMessage();
                } catch (JsonSyntaxException e) {
                    // When the body is not valid JSON, the raw body text becomes the message and
                    // the HTTP status is kept.
                    errorMessage = errorBody;
                } finally {
                    // Runs on every non-success path, so onFailure is called once even when reading
                    // or parsing fails.
                    error.code = errorCode;
                    error.message = errorMessage;
                    callback.onFailure(error, apiHolderBase);
                }
            }
        }
    }

    /**
     * Every transport failure gets the same fixed message and UNKNOWN_ERROR_CODE; the Throwable is
     * not used.
     */
    public static void handleFailure(Call call, Throwable e, ResultCallback callback, ApiHolderBase apiHolderBase) {
        if (callback != null) {
            String errorMessage = "Failed to load. Please check network setting.";
            GxError error = new GxError();
            error.code = GxError.UNKNOWN_ERROR_CODE;
            error.message = errorMessage;
            callback.onFailure(error, apiHolderBase);
        }
    }
}
