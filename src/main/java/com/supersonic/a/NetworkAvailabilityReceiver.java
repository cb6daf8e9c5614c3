/*
 * Keeps the last known connected state and reports only when it flips. The constructor samples
 * ConnectivityManager once, each broadcast samples it again, and updateConnectionState compares
 * the two. Registering the receiver for broadcasts is up to the caller.
 */
package com.supersonic.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkAvailabilityReceiver extends BroadcastReceiver
{
  private boolean isConnected;
  private NetworkAvailabilityListener listener;
  private ConnectivityManager connectivityManager;

  /**
   * Calling updateConnectionState() here records the current state, so the first broadcast reports only a real change.
   */
  public NetworkAvailabilityReceiver(Context context, NetworkAvailabilityListener listener)
  {
    this.listener = listener;
    this.connectivityManager = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));
    updateConnectionState();
  }

  /**
   * Broadcasts without extras are ignored and leave the stored state untouched. The && order means
   * the state is sampled only for intents that pass both checks.
   */
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The listener is told only when the connected state actually flipped.
    if ((intent != null) && (intent.getExtras() != null) && updateConnectionState())
      notifyListener();
  }

  // Refreshes the connection flag; returns true when it changed
  private boolean updateConnectionState()
  {
    boolean wasConnected = this.isConnected;
    NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
    // A network that is still connecting already counts as connected.
    this.isConnected = (networkInfo != null) && (networkInfo.isConnectedOrConnecting());
    // For example, if the stored state is false and the network is now connecting, this gives true
    // and one notification. A second broadcast while still connected gives false.
    return wasConnected != this.isConnected;
  }

  private void notifyListener()
  {
    // A null listener is allowed; the change is then only recorded.
    if (this.listener != null)
    {
      if (this.isConnected)
        this.listener.onNetworkAvailabilityChanged(true);
      else
        this.listener.onNetworkAvailabilityChanged(false);
    }
  }
}
