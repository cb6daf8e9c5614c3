package callback;

import android.app.Activity;
import android.util.Log;

import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.LogListener;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.logger.SupersonicLogger;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class SupersonicRequestUtil {

    /**
     * Set only by onCreate. onResume, onPause and showOfferWall check it for null. initVideo,
     * showVideo and initOfferWall call it directly, so onCreate must run before them.
     */
    static Supersonic mMediationAgent;

    public static void onCreate() {
        // The log listener is empty, so every log message is dropped.
        mMediationAgent = SupersonicFactory.getInstance();
        mMediationAgent.setLogListener(new LogListener() {
           @Override
           public void onLog(SupersonicLogger.SupersonicTag tag, String message, int logLevel) {
           }});
    }

    /**
     * 当 activity 调用该方法的时候如果，mMediationAgent 不为空则调用 mMediationAgent.onResume(activity);
     */
    public static void onResume(Activity activity) {
        if (mMediationAgent != null) {
            mMediationAgent.onResume(activity);
        }
    }

    /**
     * 当activity 调用该方法的时候如果mMediationAgent 不为空，则调用 mMediationAgent.onPause(activity);
     */
    public static void onPause(Activity activity) {
        if (mMediationAgent != null) {
            mMediationAgent.onPause(activity);
        }
    }

    /**
     * 创建 RewardedVideoListener
     */
    private static RewardedVideoListener createRewardedVideoListener() {
        // Most callbacks are empty. The error and reward getters are called, but their results are
        // not kept.
        return new RewardedVideoListener() {

            @Override
            public void onRewardedVideoInitSuccess() {
            }

            @Override
            public void onRewardedVideoInitFail(SupersonicError error) {
                error.getErrorCode();
                error.getErrorMessage();
            }

            @Override
            public void onRewardedVideoShowFail(SupersonicError error) {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onVideoAvailabilityChanged(boolean available) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoEnd() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                placement.getRewardName();
                placement.getRewardAmount();
            }
        };
    }

    /**
     * 初始化
     */
    public static void initVideo(Activity activity, String appKey, String userId) {
        // The listener is set before initialization so it is already in place for any callback the
        // init call triggers.
        mMediationAgent.setRewardedVideoListener(createRewardedVideoListener());
        mMediationAgent.initRewardedVideo(activity, appKey, userId);
    }

    /**
     * 展示 视屏
     */
    public static boolean showVideo(String placementName) {
        boolean available = false;
        // Availability is checked without regard to placementName. The method returns true only
        // when a show was requested.
        if (mMediationAgent.isRewardedVideoAvailable()) {
            mMediationAgent.showRewardedVideo(placementName);
            available = true;
        }
        return available;
    }

    /**
     * 创建对应的OfferwallListener
     */
    public static OfferwallListener createOfferwallListener() {
        return new OfferwallListener() {

            @Override
            public void onOfferwallInitSuccess() {
                Log.d("TAGGG", "onOfferwallInitSuccess:");
            }

            @Override
            public void onOfferwallInitFail(SupersonicError error) {
                Log.d("TAGGG", "onOfferwallInitFail:" + error.getErrorMessage());
            }

            @Override
            public void onOfferwallOpened() {
            }

            @Override
            public void onOfferwallShowFail(SupersonicError error) {
            }

            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFail(SupersonicError error) {
            }

            @Override
            public void onOfferwallClosed() {
            }
        };
    }

    /**
     * 传入OfferwallListener 的实现了。
     */
    public static void initOfferWall(Activity activity, String appKey, String userId, OfferwallListener offerwallListener) {
        mMediationAgent.setOfferwallListener(offerwallListener);
        // Client-side callbacks are switched on, on the object from getConfigObj, before the
        // offerwall is initialized.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        mMediationAgent.initOfferwall(activity, appKey, userId);
    }

    /**
     * 显示OfferWall
     */
    public static boolean showOfferWall() {
        boolean available = false;
        // Returns false without showing anything when onCreate has not run or no offerwall is
        // available.
        if (mMediationAgent != null) {
            if (mMediationAgent.isOfferwallAvailable()) {
                mMediationAgent.showOfferwall();
                available = true;
            }
        }
        return available;
    }

}
