// Stand-in for the Tapjoy ad SDK: the connect result listener.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
