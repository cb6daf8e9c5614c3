/*
 * Forwards a click to the SecretAdapter's listener as onAction, the same call
 * SecretActionClickListener makes.
 */
package com.renvotix.instatracker.Adapter;

import android.view.View;

class SecretMoreClickListener implements View.OnClickListener {
    final SecretAdapter adapter;

    SecretMoreClickListener(SecretAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        adapter.listener.onAction();
    }
}
