/*
 * Tells the listener, if one is set, that the stats transaction committed. Realm calls it on the
 * thread that started the asynchronous transaction.
 */
package com.tornedex.instatracklib.a;

import io.realm.Realm;

class StatsSuccessCallback implements Realm.Transaction.OnSuccess {
    final SyncManager manager;
    final SyncListener listener;

    StatsSuccessCallback(SyncManager manager, SyncListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
