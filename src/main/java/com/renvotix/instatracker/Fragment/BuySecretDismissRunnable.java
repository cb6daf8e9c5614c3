package com.renvotix.instatracker.Fragment;

/**
 * Delayed task posted by onBuyClick that notifies the dialog's listener.
 */
class BuySecretDismissRunnable implements Runnable {
    final BuySecretDialogFragment dialog;

    BuySecretDismissRunnable(BuySecretDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.listener.onUnlockFinished();
    }
}
