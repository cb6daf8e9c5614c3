/*
 * Receives sync results: onSuccess when a chain or the stats update ends, and onError with a
 * message string.
 */
package com.tornedex.instatracklib.a;

public interface SyncListener {
    void onSuccess();
    void onError(String errorMessage);
}
