/*
 * BuySecretDismissRunnable calls this three seconds after BuySecretDialogFragment starts a
 * purchase.
 */
package com.renvotix.instatracker.Fragment;

public interface PurchaseCallback {
    void onUnlockFinished();
}
