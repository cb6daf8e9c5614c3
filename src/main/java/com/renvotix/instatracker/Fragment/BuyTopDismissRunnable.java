package com.renvotix.instatracker.Fragment;

/**
 * Delayed task posted by onBuyClick that notifies the dialog's listener.
 */
class BuyTopDismissRunnable implements Runnable {
    final BuyTopDialogFragment dialog;

    BuyTopDismissRunnable(BuyTopDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.listener.onUnlockFinished();
    }
}
