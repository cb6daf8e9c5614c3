/*
 * Handler for the "free coins" link. It shows the store tab of the host, which must be a
 * MainActivity for the cast to succeed, then closes the dialog.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

import com.renvotix.instatracker.Activity.MainActivity;

class BuyTopClickListener implements View.OnClickListener {
    final BuyTopDialogFragment dialog;

    BuyTopClickListener(BuyTopDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)dialog.getActivity()).showStoreTab(true);

        dialog.dismiss();
    }
}
