/*
 * Listens for connectivity broadcasts on behalf of the download service and turns them into
 * messages on its download handler. The first broadcast carrying network info is consumed without
 * action. After that, a CONNECTED state schedules code 1310 with the connection source one second
 * later, while any other state queues code 1300 at the front.
 */
package com.fyber.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.fyber.cache.internal.CacheSource;
import com.fyber.utils.Logger;

final class NetworkChangeReceiver extends BroadcastReceiver {

    final CacheVideoDownloadService service;

    /**
     * Stays true until the first broadcast with network info arrives.
     */
    private boolean skipInitial = true;

    NetworkChangeReceiver(CacheVideoDownloadService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts without extras or without network info are ignored and leave skipInitial
        // unchanged.
        if (intent.getExtras() != null) {
            final NetworkInfo ni = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);

            if (ni != null) {
                if (skipInitial) {
                    // When the receiver is registered - it will get a callback with the current network state, we skip this case here
                    this.skipInitial = false;
                } else {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        // When no source is returned, nothing is posted for this connection.
                        CacheSource source = CacheVideoDownloadService.getConnectionSource(service);
                        if (source != null) {
                            // Dropping any pending 1310 first debounces rapid changes: two
                            // CONNECTED broadcasts 500 ms apart leave only the second message,
                            // delivered one second after it.
                            service.downloadHandler.removeMessages(1310);
                            Logger.info("CacheVideoDownloadService", "Network connection changed to " + source.name());
                            final Message message = service.downloadHandler.obtainMessage(1310, source);
                            service.downloadHandler.sendMessageDelayed(message, 1000L);
                        }
                    } else {
                        Logger.info("CacheVideoDownloadService", "Connectivity lost");
                        // At most one 1300 is kept pending; placing it at the front lets loss be
                        // handled before messages already queued.
                        if (!service.downloadHandler.hasMessages(1300)) {
                            final Message message = service.downloadHandler.obtainMessage(1300);
                            service.downloadHandler.sendMessageAtFrontOfQueue(message);
                        }
                    }
                }
            }
        }
    }
}
