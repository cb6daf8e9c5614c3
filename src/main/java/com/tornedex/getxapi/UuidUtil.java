/*
 * Returns a random UUID string upper-cased with the US locale.
 */
package com.tornedex.getxapi;

import java.util.Locale;
import java.util.UUID;

public class UuidUtil {

    public static String randomUuid() {
        return UUID.randomUUID().toString().toUpperCase(Locale.US);
    }
}
