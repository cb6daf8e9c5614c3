/*
 * Parses a raw error body into a richer BaseResponse for Error.baseResponse.
 */
package com.prilanor.instagramPrivateApi.network;

import com.prilanor.instagramPrivateApi.Module.response.BaseResponse;

public interface ErrorBodyParser
{
	BaseResponse parseError(String json);
}
