/*
 * Abstract base for the holder that is handed back with each result callback.
 */
package com.tornedex.getxapi.api;

public abstract class ApiHolderBase {

    private String tag = "";
}
