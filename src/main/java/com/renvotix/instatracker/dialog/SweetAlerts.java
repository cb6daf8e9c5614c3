/*
 * Static helpers that either build and show a new SweetAlertDialog of a given type or change one
 * that is already shown, in place, with changeAlertType. show and update both set the confirm
 * label only when confirmText is non-empty. update also drops any old confirm listener, so the
 * changed dialog's button no longer runs it.
 */
package com.renvotix.instatracker.dialog;

import android.app.Activity;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * SweetAlert dialogs used across the app. An empty button text keeps the dialog's own label;
 * a button without a listener closes the dialog.
 */
public class SweetAlerts {

    /**
     * Two buttons: cancel closes the dialog, confirm runs the listener.
     */
    public static void showConfirm(Activity activity, String title, String content, String cancelText,
                                               String confirmText, SweetAlertDialog.OnSweetClickListener confirmListener) {
        // The cancel and confirm texts are passed through even when empty, without the isEmpty
        // check that show uses.
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setConfirmClickListener(confirmListener)
                .show();
    }

    public static void showError(Activity activity, String title, String content) {
        new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .show();
    }

    public static void showWarning(Activity activity, String title, String content, String confirmText,
                                               SweetAlertDialog.OnSweetClickListener confirmListener) {
        show(activity, SweetAlertDialog.WARNING_TYPE, title, content, confirmText, confirmListener);
    }

    public static void showSuccess(Activity activity, String title, String content, String confirmText) {
        show(activity, SweetAlertDialog.SUCCESS_TYPE, title, content, confirmText, null);
    }

    /**
     * Turns an open (progress) dialog into a success message.
     */
    public static void updateSuccess(SweetAlertDialog dialog, String title, String content, String confirmText) {
        // Works on the same dialog object, so a caller can keep the progress dialog it showed and
        // finish it here.
        update(dialog, SweetAlertDialog.SUCCESS_TYPE, title, content, confirmText);
    }

    /**
     * Turns an open (progress) dialog into an error message.
     */
    public static void updateError(SweetAlertDialog dialog, String title, String content) {
        // No confirm text is passed, so the button keeps its existing label.
        update(dialog, SweetAlertDialog.ERROR_TYPE, title, content, null);
    }

    private static void show(Activity activity, int type, String title, String content, String confirmText,
                                         SweetAlertDialog.OnSweetClickListener confirmListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, type)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(confirmListener);
        if (!TextUtils.isEmpty(confirmText)) {
            dialog.setConfirmText(confirmText);
        }
        dialog.show();
    }

    private static void update(SweetAlertDialog dialog, int type, String title, String content, String confirmText) {
        // Clearing the listener ensures a confirm handler from the earlier state does not run
        // after the change.
        dialog.setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(null);
        if (!TextUtils.isEmpty(confirmText)) {
            dialog.setConfirmText(confirmText);
        }
        // The type change comes last, after the text and the listener are in place.
        dialog.changeAlertType(type);
    }
}
