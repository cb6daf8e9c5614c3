/*
 * Adds no fields to BaseResponse, so only the inherited response fields are read.
 */
package com.tornedex.getxapi.models.b;

public class EmptyResponse extends BaseResponse {
}
