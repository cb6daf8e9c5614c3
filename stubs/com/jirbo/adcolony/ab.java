// Stand-in for the AdColony ad SDK: the ad availability listener.
package com.jirbo.adcolony;

public interface ab {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
