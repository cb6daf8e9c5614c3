/*
 * Plain error record with a numeric code, a type string, a message and an optional GxModel, plus
 * two sentinel codes.
 */
package com.tornedex.getxapi.models;

public class GxError {
    /**
     * Not final, so any code can reassign these sentinel values.
     */
    public static int UNKNOWN_ERROR_CODE = -1;
    public static int DEFAULT_ERROR_CODE = -2;

    public int code;
    public String errorType;
    public GxModel gxModel;
    public String message;

    @Override
    public String toString() {
        return "Error{" +
                "code=" + code +
                ", errorType='" + errorType + '\'' +
                ", gxModel=" + gxModel +
                ", message='" + message + '\'' +
                '}';
    }
}
