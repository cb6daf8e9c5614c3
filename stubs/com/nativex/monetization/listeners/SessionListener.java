// Stand-in for the NativeX ad SDK: the session result listener.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean offlineSession, String message);
}
