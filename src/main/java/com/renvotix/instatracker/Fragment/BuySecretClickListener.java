/*
 * Click handler for the dialog's "free coins" link. It casts the host to MainActivity, so the
 * dialog must sit in one, shows the store tab, then dismisses the dialog.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import com.renvotix.instatracker.Activity.MainActivity;

class BuySecretClickListener implements View.OnClickListener {
    final BuySecretDialogFragment dialog;

    BuySecretClickListener(BuySecretDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)dialog.getActivity()).showStoreTab(true);

        dialog.dismiss();
    }
}
