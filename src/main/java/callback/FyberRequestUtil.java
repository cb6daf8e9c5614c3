package callback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.fyber.h.b_2;
import com.fyber.h.d_2;
import com.fyber.h.e;
import com.fyber.h.f;
import com.fyber.h.h;

public class FyberRequestUtil {


    public static final int OFFER_WALL_REQUEST_CODE = 0;
    public static final int REWARDED_VIDEO_REQUEST_CODE = 1;
    public static final int INTERSTITIAL_REQUEST_CODE = 2;
    private static final String TAG = "Fyber";

    /**
     * 请求RequestCallback
     */
    private static e createRequestCallback(final Activity activity) {
        return new e() {

            public void onAdAvailable(Intent intent) {
                com.fyber.ads.a_2 adFormat = com.fyber.ads.a_2.a(intent);
                activity.startActivityForResult(intent, getRequestCode(adFormat));
            }

            public void onAdNotAvailable(com.fyber.ads.a_2 adFormat) {
                Log.d(TAG, "No ads available for the ad format: " + adFormat);
            }

            public void onRequestError(f requestError) {
                Log.d(TAG, "something went wrong with the request: " + requestError.a());
            }
        };
    }

    public static void initFyber(String appId, String securityToken, String userId, Activity activity) {
        try {
            // An IllegalArgumentException during start is only logged, so this method returns
            // normally and callers cannot tell that start failed.
            com.fyber.a_2.a(appId, activity)
                    .b(securityToken)
                    .a(userId)
                    .b();
        } catch (IllegalArgumentException e) {
            Log.d("TAGGG", e.getLocalizedMessage());
        }
    }

    public static void requestOfferWall(final Activity activity) {
        // Each request builds a fresh callback, so earlier requests keep their own activity.
        d_2.a(createRequestCallback(activity)).a(activity);
    }

    public static void requestVideo(final Activity activity) {
        h.a(createRequestCallback(activity)).a(activity);

    }

    public static void requestInterstitials(final Activity activity) {
        b_2.a(createRequestCallback(activity)).a(activity);
    }

    /**
     * Maps a format to one of the codes above, for example INTERSTITIAL to 2. Any other format
     * gives -1. A null format throws NullPointerException at the switch.
     */
    public static int getRequestCode(com.fyber.ads.a_2 adFormat) {
        int requestCode = -1;
        switch (adFormat) {
            case OFFER_WALL:
                requestCode = OFFER_WALL_REQUEST_CODE;
                break;

            case REWARDED_VIDEO:
                requestCode = REWARDED_VIDEO_REQUEST_CODE;
                break;

            case INTERSTITIAL:
                requestCode = INTERSTITIAL_REQUEST_CODE;
                break;
        }
        return requestCode;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

}
