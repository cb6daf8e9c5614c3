// Stand-in for the Supersonic ad SDK: the events sender's result listener.
package com.supersonic.b;

public interface d_2 {
    void onEventsSenderResult(boolean succeededSending);
}
