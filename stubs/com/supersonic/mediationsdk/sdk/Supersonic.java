// Stand-in for the Supersonic ad SDK: the mediation agent.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.LogListener;

public interface Supersonic {
    void setLogListener(LogListener listener);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void setRewardedVideoListener(RewardedVideoListener listener);

    void initRewardedVideo(Activity activity, String appKey, String userId);

    boolean isRewardedVideoAvailable();

    void showRewardedVideo(String placementName);

    void setOfferwallListener(OfferwallListener listener);

    void initOfferwall(Activity activity, String appKey, String userId);

    boolean isOfferwallAvailable();

    void showOfferwall();
}
