/*
 * BuyTopDismissRunnable calls this three seconds after BuyTopDialogFragment starts an offer
 * purchase.
 */
package com.renvotix.instatracker.Fragment;

public interface BuyTopCallback {
    void onUnlockFinished();
}
