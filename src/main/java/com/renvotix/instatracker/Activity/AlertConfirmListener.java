package com.renvotix.instatracker.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AlertConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final MainActivity activity;

    AlertConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Dismisses the dialog first, then runs the default back handling (quits).
        sweetAlertDialog.dismissWithAnimation();
        MainActivity.callSuperBackPressed(activity);
    }
}
