/*
 * Forwards a click to the SecretAdapter's listener as an onAction call, passing no view or
 * position.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class SecretActionClickListener implements View.OnClickListener {
    final SecretAdapter adapter;

    SecretActionClickListener(SecretAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAction();
    }
}
