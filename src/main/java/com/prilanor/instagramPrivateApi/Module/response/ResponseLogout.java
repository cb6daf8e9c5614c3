package com.prilanor.instagramPrivateApi.Module.response;

/**
 * The logout result; only its status is read.
 */
public class ResponseLogout extends BaseResponse {
}
