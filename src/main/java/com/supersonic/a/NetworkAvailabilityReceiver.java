package com.supersonic.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class b_2 extends BroadcastReceiver
{
  private boolean c;
  private c_2 b;
  private ConnectivityManager a;

  /**
   * Calling a() here records the current state, so the first broadcast reports only a real change.
   */
  public b_2(Context context, c_2 listener)
  {
    this.b = listener;
    this.a = ((ConnectivityManager)context.getSystemService("connectivity"));
    a();
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The listener is told only when the connected state actually flipped.
    if ((intent != null) && (intent.getExtras() != null) && a())
      b();
  }

  // Refreshes the connection flag; returns true when it changed
  private boolean a()
  {
    boolean wasConnected = this.c;
    NetworkInfo networkInfo = this.a.getActiveNetworkInfo();
    // A network that is still connecting already counts as connected.
    this.c = (networkInfo != null) && (networkInfo.isConnectedOrConnecting());
    return wasConnected != this.c;
  }

  private void b()
  {
    // A null listener is allowed; the change is then only recorded.
    if (this.b != null)
    {
      if (this.c)
        this.b.onNetworkAvailabilityChanged(true);
      else
        this.b.onNetworkAvailabilityChanged(false);
    }
  }
}
