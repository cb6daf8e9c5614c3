/*
 * Receives the outcome of an offer request made from GetXFreeCoinFragment for one task, and reuses
 * that fragment's progress dialog to report it. On success it removes the entry at pendingPosition
 * and shows the reward; on failure it passes the message to SweetAlerts.updateError.
 */
package com.renvotix.instatracker.Fragment.getX;

import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.callback.OfferListener;
import com.renvotix.instatracker.dialog.SweetAlerts;
import com.whoseries.profileviewer.R;

class PurchaseCallback implements OfferListener {

    final GetXFreeCoinFragment fragment;
    final GxTask gxTask;

    PurchaseCallback(GetXFreeCoinFragment fragment, GxTask gxTask) {
        this.fragment = fragment;
        this.gxTask = gxTask;
    }

    @Override
    public void onOfferSuccess(String message) {

        // The list is changed before notifyItemRemoved so the adapter sees the new size. For
        // example, with pendingPosition 2 of 5 offers, 4 remain and the later rows move up one.
        fragment.offers.remove(fragment.pendingPosition);
        fragment.adapter.notifyItemRemoved(fragment.pendingPosition);
        SweetAlerts.updateSuccess(fragment.progressDialog,
                fragment.context.getString(R.string.title_succe),
                String.format(fragment.getString(R.string.getx_rate_us_purchase_follows_succ), gxTask.reward),
                fragment.getString(R.string.label_got_it));
    }

    @Override
    public void onOfferError(String message) {

        SweetAlerts.updateError(fragment.progressDialog, "", message);
    }
}
