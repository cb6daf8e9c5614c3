// Stand-in for the NativeX ad SDK: redeemed reward data (never redeemed by the stand-in).
package com.nativex.monetization.communication;

public class RedeemRewardData {
}
