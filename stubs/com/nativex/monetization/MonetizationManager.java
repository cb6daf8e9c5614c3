// Stand-in for the NativeX ad SDK: sessions answer success, fetches answer NO_AD, no ad is ever ready.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

public class MonetizationManager {

    public static void createSession(Context context, String appId, String userId, final SessionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.createSessionCompleted(true, false, null);
            }
        });
    }

    public static void setRewardListener(RewardListener listener) {
        // No reward is ever redeemed.
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        fetchAd(activity, placement.name(), listener);
    }

    public static void fetchAd(Activity activity, final String placement, final OnAdEventV2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(AdEvent.NO_AD, new AdInfo(placement), "No ad available");
            }
        });
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return false;
    }

    public static boolean isAdReady(String placement) {
        return false;
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        // No ad is ever ready, so there is nothing to show.
    }

    public static void showReadyAd(Activity activity, String placement, OnAdEventV2 listener) {
        // No ad is ever ready, so there is nothing to show.
    }
}
