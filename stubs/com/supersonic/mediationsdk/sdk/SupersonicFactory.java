// Stand-in for the Supersonic ad SDK: one agent whose inits answer success and which never has an ad to show.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.logger.LogListener;

public class SupersonicFactory {
    private static final Supersonic instance = new Supersonic() {
        private RewardedVideoListener rewardedVideoListener;
        private OfferwallListener offerwallListener;

        @Override
        public void setLogListener(LogListener listener) {
        }

        @Override
        public void onResume(Activity activity) {
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void setRewardedVideoListener(RewardedVideoListener listener) {
            rewardedVideoListener = listener;
        }

        @Override
        public void initRewardedVideo(Activity activity, String appKey, String userId) {
            final RewardedVideoListener listener = rewardedVideoListener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardedVideoInitSuccess();
                }
            });
        }

        @Override
        public boolean isRewardedVideoAvailable() {
            return false;
        }

        @Override
        public void showRewardedVideo(String placementName) {
        }

        @Override
        public void setOfferwallListener(OfferwallListener listener) {
            offerwallListener = listener;
        }

        @Override
        public void initOfferwall(Activity activity, String appKey, String userId) {
            final OfferwallListener listener = offerwallListener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onOfferwallInitSuccess();
                }
            });
        }

        @Override
        public boolean isOfferwallAvailable() {
            return false;
        }

        @Override
        public void showOfferwall() {
        }
    };

    public static Supersonic getInstance() {
        return instance;
    }
}
