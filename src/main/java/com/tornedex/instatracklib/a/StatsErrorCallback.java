/*
 * Reports a failed stats transaction to the listener, if one is set, using the throwable's
 * localized message.
 */
package com.tornedex.instatracklib.a;

import io.realm.Realm;

class StatsErrorCallback implements Realm.Transaction.OnError {

    final SyncManager manager;
    final SyncListener listener;

    StatsErrorCallback(SyncManager manager, SyncListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        if (listener != null) {
            // getLocalizedMessage can be null for a throwable that has no message, and that null
            // is passed on as is.
            listener.onError(error.getLocalizedMessage());
        }
    }
}
