// Stand-in for the AdColony ad SDK: the V4VC reward listener.
package com.jirbo.adcolony;

public interface az {
    void onAdColonyV4VCReward(ba reward);
}
