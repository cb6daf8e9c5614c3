/*
 * An indeterminate ProgressDialog that the user cannot close with back or by touching outside it;
 * only its owner's dismiss closes it.
 */
package com.prilanor.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The spinning progress dialog shown while the login page loads and the login runs. It cannot be
 * cancelled by the user; its owner dismisses it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setIndeterminate(true);
        setCancelable(false);
    }
}
