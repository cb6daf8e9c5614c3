/*
 * Error body parser that reads a failed response's JSON as a two-factor login response, so the
 * dispatcher receives a BaseResponse subtype carrying any two-factor fields. A new Gson instance
 * is created for each parse.
 */
package com.prilanor.instagramPrivateApi.service;

import com.google.gson.Gson;
import com.prilanor.instagramPrivateApi.Module.response.BaseResponse;
import com.prilanor.instagramPrivateApi.Module.response.ResponseTwoFactorLogin;
import com.prilanor.instagramPrivateApi.network.ErrorBodyParser;

class TwoFactorResponseParser implements ErrorBodyParser {
    final InstagramClient authClient;

    TwoFactorResponseParser(InstagramClient instagramClient) {
        this.authClient = instagramClient;
    }

    @Override
    public BaseResponse parseError(String errorJson) {
        return parseTwoFactorLogin(errorJson);
    }

    public ResponseTwoFactorLogin parseTwoFactorLogin(String errorJson) {
        return new Gson().fromJson(errorJson, ResponseTwoFactorLogin.class);
    }
}
