package com.supersonic.a;

/**
 * Receives true when a network is connected or connecting, false otherwise.
 */
public interface c_2
{
  void onNetworkAvailabilityChanged(boolean available);
}
