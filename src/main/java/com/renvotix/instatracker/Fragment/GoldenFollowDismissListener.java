/*
 * Click listener that dismisses the GoldenFollowDialogFragment it was built with, whichever view
 * was clicked.
 */
package com.renvotix.instatracker.Fragment;

import android.view.View;

class GoldenFollowDismissListener implements View.OnClickListener {

    final GoldenFollowDialogFragment dialog;

    GoldenFollowDismissListener(GoldenFollowDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
