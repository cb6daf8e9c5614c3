/*
 * Starts and drives five offer-wall and rewarded-ad libraries (Supersonic, Fyber, Tapjoy, NativeX
 * and AdColony) from one host Activity. Callers first fill the static Config keys through
 * initConfig, then call initOfferWall, which starts each library using those keys and the user id.
 * The call methods then open or request each library's offer wall or ad. The public flags
 * isTapjoyAvailable and isNativeXAvailable change from asynchronous library callbacks as
 * connections and fetches finish. The lifecycle methods forward Activity start, stop, resume,
 * pause and result events to the libraries that take them.
 */
package p;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import callback.AdColonyRequstUtil;
import callback.FyberRequestUtil;
import callback.SupersonicRequestUtil;

import com.fyber.utils.a_2;
import com.jirbo.adcolony.ab;
import com.jirbo.adcolony.aw;
import com.jirbo.adcolony.az;
import com.jirbo.adcolony.ba;
import com.jirbo.adcolony.u;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Implements OfferwallListener so that it can act as the default Supersonic listener when
 * initOfferWall gets null.
 */
public class OfferWallHandler implements OfferwallListener {
    /**
     * Created lazily by getInstance; it keeps the Activity from the first call, and later calls
     * ignore their argument.
     */
    private static OfferWallHandler offerWallHandler;
    /**
     * Set only by the Tapjoy connect callbacks, and returned by callTapjoyShowOffers.
     */
    public boolean isTapjoyAvailable=false;
    /**
     * Changed by the NativeX session, fetch and show callbacks and by callNativeXOffer, and
     * returned by callNativeXOffer.
     */
    public boolean isNativeXAvailable=false;
    /**
     * Stored by initOfferWall before any library starts, because initTapjoy and initFyber read it.
     */
    private boolean debug;
    /**
     * Every library call in this class uses this Activity, or its application context for the
     * Tapjoy connect and the NativeX session.
     */
    Activity hostActivity;

    /**
     * Public, so instances can also be made without getInstance; each one has its own Activity and
     * flags but shares the static Config.
     */
    public OfferWallHandler(Activity activity) {
        this.hostActivity = activity;
    }

    /**
     * Double-checked creation: the outer null check skips the lock once an instance exists, and
     * the inner check under the lock stops two threads that both saw null from each creating one.
     */
    public static OfferWallHandler getInstance(Activity activity) {
        if (offerWallHandler == null) {
            synchronized (OfferWallHandler.class) {
                if (offerWallHandler == null) {
                    offerWallHandler = new OfferWallHandler(activity);
                }
            }

        }
        return offerWallHandler;
    }

    /**
     * Stores the listener and passes it to u.a only when it is non-null; a null is stored but not
     * passed on.
     */
    public void setmAdColonyV4VCListener(az mAdColonyV4VCListener) {
        this.mAdColonyV4VCListener = mAdColonyV4VCListener;
        if (this.mAdColonyV4VCListener != null) {
            u.a(this.mAdColonyV4VCListener);
        }
    }

    public void setmAdColonyAdAvailabilityListener(ab mAdColonyAdAvailabilityListener) {

        this.mAdColonyAdAvailabilityListener = mAdColonyAdAvailabilityListener;
        if (this.mAdColonyAdAvailabilityListener != null) {
            u.a(this.mAdColonyAdAvailabilityListener);
        }
    }

    /**
     * A null listener falls back to this instance. Only Supersonic receives the listener; the
     * other libraries get just the user id. Libraries start in the order Supersonic, Fyber,
     * Tapjoy, NativeX, AdColony.
     */
    public void initOfferWall(String userId, boolean debug, OfferwallListener offerwallListener) {
        if (offerwallListener == null){
            offerwallListener=this;
        }
        // Must come before initFyber and initTapjoy, which read debug.
        this.debug = debug;
        initSupersonic(userId, offerwallListener);
        initFyber(userId);
        initTapjoy(userId);
        initNativeX(userId);
        initAdColony(userId);

    }

    /**
     * Only writes static Config fields and starts nothing, so it must run before initOfferWall,
     * which reads them; the values are shared by every instance.
     */
    public void initConfig(String supersonic, String adcolonyAppID, String adcolonyZoneID,
                           String fyberAppId, String fyberSecretKey, String tapjoySdk,
                           String tapjoyPlacement, String nativeXAppID) {
        Config.supersonicAppKey = supersonic;
        Config.Adcolony_APP_ID = adcolonyAppID;
        Config.Adcolony_ZONE_ID = adcolonyZoneID;
        Config.fyberAppId = fyberAppId;
        Config.fyberSecretKey = fyberSecretKey;
        Config.tapjoySDKKey = tapjoySdk;
        Config.tapjoyPlacementName = tapjoyPlacement;
        Config.nativeXAppId = nativeXAppID;
    }

    private void initSupersonic(String userId, OfferwallListener offerwallListener) {
        // The helper's onCreate runs before its initOfferWall, with the Config app key and the
        // chosen listener.
        SupersonicRequestUtil.onCreate();
        SupersonicRequestUtil.initOfferWall(hostActivity, Config.supersonicAppKey, userId, offerwallListener);
    }

    private void initTapjoy(String userId) {
        // Hashtable rejects null values, so a null userId makes put throw NullPointerException
        // before Tapjoy.connect is reached; debug is boxed to Boolean.
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", debug);
        connectFlags.put("TJC_OPTION_USER_ID", userId);

        // Uses the application context, not the Activity. The connect result arrives through the
        // callbacks, and until then isTapjoyAvailable stays false.
        Tapjoy.connect(hostActivity.getApplicationContext(), Config.tapjoySDKKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                isTapjoyAvailable=true;
                Log.d("TAGGGG","Tapjoy  onConnectSuccess");
            }

            @Override
            public void onConnectFailure() {
                isTapjoyAvailable=false;
                Log.d("TAGGGG","Tapjoy  onConnectFailure");
            }
        });

    }

    private void initFyber(String userId) {
        // The debug flag goes to a_2.a before FyberRequestUtil.initFyber runs.
        a_2.a(debug);

        FyberRequestUtil.initFyber(Config.fyberAppId, Config.fyberSecretKey, userId, hostActivity);

    }

    private void initNativeX(String userId) {
        // Create a session with the NativeX SDK
        MonetizationManager.createSession(hostActivity.getApplicationContext(), Config.nativeXAppId, userId, new SessionListener() {
            @Override
            public void createSessionCompleted(boolean success, boolean offlineSession, String errorMsg) {
                Log.d("TAGGGG","createSessionCompleted  nativeX");

                // On success a fetch starts and the flag is set true right away, before the fetch
                // reports. The fetch callback later sets it true on FETCHED or false on any other
                // event. A failed session sets it false.
                if (success) {
                    MonetizationManager.fetchAd(hostActivity,NativeXAdPlacement.Main_Menu_Screen, new OnAdEventV2() {
                        @Override
                        public void onEvent(AdEvent event, AdInfo adInfo, String errorMessage) {
                            Log.d("TAGGGG","fetchAd  nativeX"+event);
                            switch (event) {
                                case FETCHED:
                                    isNativeXAvailable=true;

                                    break;
                                default:
                                    isNativeXAvailable=false;
                                    break;
                            }
                        }
                    });
                    isNativeXAvailable=true;
                } else {
                    isNativeXAvailable=false;
                }
            }
        });
        // Registered right after createSession without waiting for its callback; a redeem only
        // logs and calls showToast with an empty string.
        MonetizationManager.setRewardListener(new RewardListener() {
            @Override
            public void onRedeem(RedeemRewardData redeemRewardData) {
                Log.d("TAGGG","onRedeem");
                showToast("");
            }
        });
    }

    public void showToast(String msg){

    }


    private void initAdColony(String userId) {
        // Calls on u run in this order: the user id, then the Activity with the user id and the
        // Config app and zone ids, then the two listeners.
        u.a(userId);
        u.a(hostActivity, userId, Config.Adcolony_APP_ID, Config.Adcolony_ZONE_ID);
        // This availability listener only logs; setmAdColonyAdAvailabilityListener passes a
        // different one through the same u.a overload.
        u.a(new ab() {
            @Override
            public void onAdColonyAdAvailabilityChange(boolean avail, String zone_id) {
                Log.d("TAGGG", "onAdColonyAdAvailabilityChange:" + avail + ":" + zone_id);
            }
        });

        u.a(new az() {
            @Override
            public void onAdColonyV4VCReward(ba reward) {

            }
        });
    }

    /*******
     * =============================================== supersonic code
     *=============================================================
     ***/
    //打开supersonic offerwall
    public boolean callSupersonic() {
        // Returns whatever the Supersonic helper reports for showing its offer wall.
        return SupersonicRequestUtil.showOfferWall();
    }

    /**
     * =============================================== fyber code
     *=============================================================
     */
    //打开fyber offerwall
    public void callFyberOffer() {
        // onActivityResult forwards activity results to the same FyberRequestUtil helper.
        FyberRequestUtil.requestOfferWall(hostActivity);
    }


    /**
     * =============================================== tapjoy code
     *=============================================================
     */
    private TJPlacement offerWallPlacement;

    //打开tapjoy offerwall
    public boolean callTapjoyShowOffers( TJPlacementListener tjOfferWallListener) {
        // Each call makes a new placement, replacing the previous one in offerWallPlacement, and
        // requests its content. The result of that request reaches tjOfferWallListener. The return
        // value is the earlier connect flag, not whether this content loaded.
        offerWallPlacement = new TJPlacement(hostActivity, Config.tapjoyPlacementName, tjOfferWallListener);
        offerWallPlacement.requestContent();
        return   isTapjoyAvailable ;
    }
    /*============================================= adcolony  code========================================================
    ** ============================================================================================================
    * ============================================================================================================ */
    private ab mAdColonyAdAvailabilityListener;
    private az mAdColonyV4VCListener;
/*============================================= nativeX code========================================================
    ** ============================================================================================================
* ============================================================================================================ */


    //打开nativeX offerwall
    public boolean callNativeXOffer() {
        // If an ad is ready, it is shown and true is returned, and the show callback on any event
        // clears the flag and starts a new fetch. Otherwise a fetch starts and false is returned
        // at once. For example, a call with no ready ad returns false, and a later FETCHED event
        // sets the flag true for the next call.
        if (MonetizationManager.isAdReady(NativeXAdPlacement.Main_Menu_Screen)) {
            MonetizationManager.showReadyAd(hostActivity,
                    NativeXAdPlacement.Main_Menu_Screen, new OnAdEventV2() {
                        @Override
                        public void onEvent(AdEvent adEvent, AdInfo adInfo, String message) {
                            isNativeXAvailable=false;
                            fetchNativeXAD();
                        }
                    });
            isNativeXAvailable=true;
        }else {
            fetchNativeXAD();
            isNativeXAvailable=false;

        }
        return isNativeXAvailable;
    }

    /**
     * FETCHED sets the flag true and every other event sets it false, the same as the fetch inside
     * initNativeX.
     */
    public void fetchNativeXAD(){
        MonetizationManager.fetchAd(hostActivity,
                NativeXAdPlacement.Main_Menu_Screen, new OnAdEventV2() {
                    @Override
                    public void onEvent(AdEvent adEvent, AdInfo adInfo, String message) {

                        Log.d("TAGGGG","fetchAd  nativeX"+adEvent);
                        switch (adEvent) {
                            case FETCHED:
                                isNativeXAvailable=true;

                                break;
                            default:
                                isNativeXAvailable=false;
                                break;
                        }
                    }
                });
    }
    //打开Adcolony SDK VideoAd
    public boolean callAdColonyVideo() {
        boolean isVideoAvaiable = false;
        // Plays only when the helper reports the Config zone as available; otherwise it returns
        // false without trying.
        if (AdColonyRequstUtil.isIsAvailability(Config.Adcolony_ZONE_ID)) {
            new aw().f().g().l();
            isVideoAvaiable = true;
        }
        return isVideoAvaiable;
    }


    /*============================================= 生命周期========================================================
    ** ============================================================================================================
    * ============================================================================================================ */
    //tapjoy
    public void onStart() {
        // Tapjoy is told about Activity start and stop only through these two methods.
        Tapjoy.onActivityStart(hostActivity);
    }

    public void onStop() {
        Tapjoy.onActivityStop(hostActivity);
    }

    /*============================= 让 adcolony跑起来=================================================================
    ** ============================================================================================================
    * ============================================================================================================ */
    public void onResume() {
        // Resume calls the Supersonic helper first and then u.a with the Activity; onPause follows
        // the same order, ending with u.c.
        SupersonicRequestUtil.onResume(hostActivity);
        u.a(hostActivity);
    }

    public void onPause() {
        SupersonicRequestUtil.onPause(hostActivity);
        u.c();
    }
    /*============================= fyber 安卓系统调用=================================================================
    ** ============================================================================================================
   * ============================================================================================================ */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the request code, result code and Intent unchanged to the Fyber helper.
        FyberRequestUtil.handleActivityResult(requestCode, resultCode, data);
    }



    /*============================================= super sonic========================================================
           ** ============================================================================================================
           * ============================================================================================================ */
    @Override
    public void onOfferwallInitSuccess() {
    }

    /**
     * Init and show failures from Supersonic are not acted on here.
     */
    @Override
    public void onOfferwallInitFail(SupersonicError supersonicError) {
    }

    @Override
    public void onOfferwallOpened() {
        Log.d("TAGGG", "onOfferwallOpened");
    }

    @Override
    public void onOfferwallShowFail(SupersonicError supersonicError) {
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // Logs, passes the credits to showToast as text (50 becomes "50"), and returns true
        // whatever the totals are.
        Log.d("TAGGG", "onOfferwallAdCredited");
        showToast("" + credits);
        return true;
    }

    @Override
    public void onGetOfferwallCreditsFail(SupersonicError supersonicError) {
        Log.d("TAGGG", "onGetOfferwallCreditsFail");
    }

    @Override
    public void onOfferwallClosed() {
        Log.d("TAGGG", "onOfferwallClosed");
    }

}
