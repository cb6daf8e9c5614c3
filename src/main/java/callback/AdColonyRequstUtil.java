package callback;

import android.app.Activity;

import com.jirbo.adcolony.ab;
import com.jirbo.adcolony.aw;
import com.jirbo.adcolony.bb;
import com.jirbo.adcolony.u;

public class AdColonyRequstUtil {

    /**
     * Holds the zone given to init. showV4VCVideo(listener) checks availability against this
     * value, not a zone passed in.
     */
    private static String zone_id = "";

    /**
     * 调用AdColony 接口
     */
    public static void init(Activity activity, String appId, String appVersion, String adZoneId) {
        u.a(activity, appId, appVersion, adZoneId);
        zone_id = adZoneId;
    }

    public static void showVideo() {
        bb ad = new bb();
        ad.f();
    }

    public static void showV4VCVideo() {
        aw ad = new aw();
        ad.f().g().l();
    }


    public static boolean isIsAvailability(String zoneId) {
        // Only the exact status "active" counts as available.
        return u.d(zoneId).equals("active");
    }

    public static void showV4VCVideo(final OnAdAvailabilityListener listener) {
        if (isIsAvailability(zone_id)) {
            aw ad = new aw();
            ad.f().l();
        } else if (listener != null) {
            // When the zone is not ready, playback waits for the availability callback. A video
            // starts only on a true change, but the listener hears every change. With a null
            // listener nothing is done.
            u.a(new ab() {

                @Override
                public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
                    if (available) {
                        showV4VCVideo();
                    }
                    listener.onAdAvailabilityChange(available, zoneId);
                }
            });
        }
    }

    public static void onPause() {
        u.c();
    }

    public static void onResume(Activity activity) {
        u.a(activity);
    }

    public interface OnAdAvailabilityListener {
        void onAdAvailabilityChange(boolean available, String zoneId);
    }

}
