/*
 * Turns a raw error body string into the GxModel stored in GxError.
 */
package com.tornedex.getxapi.api;

import com.tornedex.getxapi.models.GxModel;

public interface ResponseParser {

    GxModel parse(String errorBody);
}
