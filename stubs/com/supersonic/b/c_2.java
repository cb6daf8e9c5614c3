// Stand-in for the Supersonic ad SDK: the events sender; the events server can't be had, so nothing is sent.
package com.supersonic.b;

public class c_2 {
    private final d_2 listener;

    public c_2(d_2 listener) {
        this.listener = listener;
    }

    /** Takes the payload and the server URL; always reports that sending failed. */
    public void execute(String... params) {
        listener.onEventsSenderResult(false);
    }
}
