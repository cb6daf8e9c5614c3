/*
 * Single-method callback for the connectivity changes that NetworkAvailabilityReceiver reports.
 */
package com.supersonic.a;

/**
 * Receives true when a network is connected or connecting, false otherwise.
 */
public interface NetworkAvailabilityListener
{
  void onNetworkAvailabilityChanged(boolean available);
}
