package callback;

import android.app.Activity;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

public class NativeXRequestUtil {

    /**
     * Shared static state for all callers. activity is the one from the latest onResume, and
     * pending placement fetches use it once a session completes.
     */
    static boolean _canShowAds = false;
    static Activity activity;
    static String[] mPlacementNames;
    private static SessionListener mSessionListener;
    private static OnAdEventV2 mOnAdEventV2;

    /**
     * The names are kept only when at least one is given. A null or empty call leaves the earlier
     * list in place.
     */
    public static void init(String... placementNames) {
        if (placementNames != null && placementNames.length > 0) {
            mPlacementNames = placementNames;
        }
    }

    private static SessionListener createSessionListener() {
        return new SessionListener() {

            @Override
            public void createSessionCompleted(boolean success, boolean sdkUpgrade,
                                               String currentSdkVersion) {
                // On success, every placement stored by init is fetched with the activity from the
                // latest onResume. Nothing is fetched if init was never given names.
                if (success)//If success
                {
                    _canShowAds = true;
                    System.out.println("Wahoo! Now I'm ready to show an ad.");
                    if (mPlacementNames != null && mPlacementNames.length > 0) {
                        for (String placementName : mPlacementNames) {
                            fetchAd(activity, placementName);
                        }
                    }
                } else {
                    _canShowAds = true;
                    System.out.println("Oh no! Something isn't set up correctly - re-read the " +
                            "documentation or ask customer support for some help - https://selfservice.nativex.com/Help");
                }
            }
        };
    }

    private static OnAdEventV2 createAdEventListener() {
        return new OnAdEventV2() {
            @Override
            public void onEvent(AdEvent adEvent, AdInfo adInfo, String errorMessage) {
                System.out.println("Placement: " + adInfo.getPlacement());
                switch (adEvent) {
                    case FETCHED:
                        System.out.println("Placement: " + adInfo.getPlacement());
                        break;

                }
            }
        };
    }

    public static void onResume(Activity activity, String sessionKey, String appId) {
        // The session listener is built once and reused. Every call still starts a new session and
        // registers a new, empty reward listener.
        if (mSessionListener == null) {
            mSessionListener = createSessionListener();
        }
        NativeXRequestUtil.activity = activity;
        MonetizationManager.createSession(activity.getApplicationContext(),
                appId, sessionKey, mSessionListener);

        MonetizationManager.setRewardListener(new RewardListener() {
            @Override
            public void onRedeem(RedeemRewardData redeemRewardData) {

            }
        });
    }

    public static void fetchAd(Activity activity, String placementName) {
        // One event listener is created on first use and shared by every fetch.
        if (mOnAdEventV2 == null) {
            mOnAdEventV2 = createAdEventListener();
        }
        MonetizationManager.fetchAd(activity, placementName, mOnAdEventV2);
    }

    /**
     * Returns true only when the placement was ready and a show was requested. A placement that is
     * not ready is not fetched here.
     */
    public static boolean showAd(Activity activity, String placementName) {
        boolean show = false;
        if (MonetizationManager.isAdReady(placementName))//If the placement is ready then show the ad
        {
            MonetizationManager.showReadyAd(activity, placementName, null);
            show = true;
        }
        return show;
    }


}
