/*
 * Receives the outcome of a free-coin action for one offer at one list position. On success it
 * hides the fragment's progress dialog and passes the offer and position back to handleOffer. On
 * failure it passes that same dialog and the message to SweetAlerts.updateError.
 */
package com.renvotix.instatracker.Fragment.getX;

import com.tornedex.getxapi.models.GxFreeCoinPanel;
import com.renvotix.instatracker.callback.UserActionListener;
import com.renvotix.instatracker.dialog.SweetAlerts;

class FreeCoinCallback implements UserActionListener {

    final GetXFreeCoinFragment fragment;
    final GxFreeCoinPanel offer;
    final int position;

    FreeCoinCallback(GetXFreeCoinFragment fragment, GxFreeCoinPanel offer, int position) {
        this.fragment = fragment;
        this.offer = offer;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        fragment.dismissProgress();
        fragment.handleOffer(offer, position);
    }

    @Override
    public void onError(String message) {
        SweetAlerts.updateError(fragment.progressDialog, "", message);
    }
}
