// Stand-in for the NativeX ad SDK: the reward listener.
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {
    void onRedeem(RedeemRewardData redeemRewardData);
}
