/*
 * Hosts the main tabbed screen for the signed-in user and starts loading that user's data.
 * onCreate runs initLegacyView, initUser, initTabs, initViewPager, initTabListener and
 * initOfferWall, in that order. initUser loads server data for the master user, opens the current
 * user's Realm, and starts the follower and following loads. initTabs fills the fragment, title
 * and icon lists in step, and the pager is built from them. syncIfNeeded loads the feed only once
 * both relation loads are flagged done, and refreshRelation signals the handler given to
 * setRefreshHandler. The offer wall handler follows the activity's start, resume, pause and stop.
 */
package com.renvotix.instatracker.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxAds;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.instatracklib.a.RealmUserQuery;
import com.tornedex.instatracklib.a.SyncManager;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.Fragment.ActionMarker;
import com.renvotix.instatracker.Fragment.AdvancedInfoFragment;
import com.renvotix.instatracker.Fragment.BasicInfoFragment;
import com.renvotix.instatracker.Fragment.CoinFragment;
import com.renvotix.instatracker.Fragment.FragmentMarker;
import com.renvotix.instatracker.Fragment.GetFollowerFragment;
import com.renvotix.instatracker.Fragment.ListMarker;
import com.renvotix.instatracker.Fragment.SettingsMarker;
import com.renvotix.instatracker.Fragment.getX.GetXSelectMediaFragment;
import com.renvotix.instatracker.OldWhoView.IapBuyInfoStore;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.dialog.SweetAlerts;
import com.whoseries.profileviewer.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import p.OfferWallHandler;

public class MainActivity extends BaseActivity implements FragmentMarker, ListMarker, SettingsMarker, ActionMarker, BuyClickListener {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Filled by initTabs in one order, so index i of fragments, tabTitles and tabIcons describes
     * the same tab.
     */
    ArrayList<Fragment> fragments;
    ArrayList<String> tabTitles;
    private ArrayList<Drawable> tabIcons;

    InstagramClient instagramApi;
    CoinFragment coinFragment;

    Realm realm;
    /**
     * Null when there is no current user; otherwise the session's current user key, which is also
     * used to open the Realm in initUser.
     */
    String userId;
    private String pendingUserId;
    private SyncManager dataSyncer;
    SessionManager currentUserManager;
    Handler refreshHandler;
    private RealmResults userResults;

    /**
     * Extra keys shared by startWithFlags and onNewIntent.
     */
    private static String flagChangeStore = "INTENT_FLAG_IS_CHANGE_STORE";
    private static String flagChangeFreeCoin = "INTENT_FLAG_IS_CHANGE_FREE_COIN";
    public static void startWithFlags(Context ctx, boolean isChangeStoreTab, boolean isChangeFreeCoinTab) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.putExtra(flagChangeFreeCoin, isChangeFreeCoinTab);
        intent.putExtra(flagChangeStore, isChangeStoreTab);
        ctx.startActivity(intent);
    }
    SharedPreferences preferences;

    private OfferWallHandler offerWallHandler;
    Boolean followersLoaded = false;
    Boolean followingLoaded = false;

    // Lets the quit dialog's listener run the default back handling.
    static void callSuperBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    public static void start(Context context) {
        startWithFlags(context, false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initLegacyView();
        initUser();
        initTabs();
        initViewPager();
        initTabListener();
        initOfferWall();
    }

    @Override
    protected void onStart() {
        super.onStart();
        offerWallHandler.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        offerWallHandler.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        offerWallHandler.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        offerWallHandler.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles flags from a later intent delivered to this activity; the free-coin flag has
        // effect only together with the store flag.
        boolean showCoinTab = intent.getBooleanExtra(flagChangeStore, false);
        boolean selectFreeCoinTab = intent.getBooleanExtra(flagChangeFreeCoin, false);
        if (showCoinTab) {
            showStoreTab(selectFreeCoinTab);
        }
    }

    public void showStoreTab(boolean selectFreeCoinTab) {
        if (coinFragment != null) {
            coinFragment.setSelected(selectFreeCoinTab);
        }
        // The store tab is always the last one, because initTabs appends coinFragment after the
        // optional tabs; coinFragment gets the free-coin choice before the pager scrolls to it.
        viewPager.setCurrentItem(tabLayout.getTabCount() - 1, true);
    }

    private void initViewPager() {

        // The title becomes the user's name only when a session user exists.
        if (currentUserManager.getCurrentUser() != null) {
            setTitle(currentUserManager.getCurrentUser().userName);
        }
        toolbar.setNavigationIcon(R.drawable.nav_more);

        // Must follow initTabs: the loop below reads tabIcons by tab index, so each tab the
        // adapter creates needs an icon at the same position.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon(tabIcons.get(i));
            }
        }
    }


    private void initTabListener() {

        tabLayout.setOnTabSelectedListener(new MainTabListener(this, viewPager));

    }

    private void initTabs() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabIcons = new ArrayList<>();

        BasicInfoFragment basic = new BasicInfoFragment();
        AdvancedInfoFragment advanced = new AdvancedInfoFragment();
        coinFragment = new CoinFragment();
        coinFragment.setCallback(this);

        fragments.add(basic);
        tabTitles.add("Me");
        tabIcons.add(getResources().getDrawable(R.drawable.tab_profile));
        fragments.add(advanced);
        tabTitles.add("Friendship");
        tabIcons.add(getResources().getDrawable(R.drawable.tab_who));

        // The follower and like tabs are added only when CoinPolicy reports an OK status, which
        // moves the store tab from index 2 to index 4.
        if (CoinPolicy.getInstance(this).isStatusOk()) {
            GetFollowerFragment fragmentGF = new GetFollowerFragment();
            fragmentGF.setListener(this);
            fragments.add(fragmentGF);
            tabTitles.add("Get Followers");
            tabIcons.add(getResources().getDrawable(R.drawable.tab_gf));

            GetXSelectMediaFragment getLikes = new GetXSelectMediaFragment();
            getLikes.setSelectionListener(this);
            fragments.add(getLikes);
            tabTitles.add("Get Likes");
            tabIcons.add(getResources().getDrawable(R.drawable.tab_gl));

        }
        tabTitles.add("Store");
        fragments.add(coinFragment);
        tabIcons.add(getResources().getDrawable(R.drawable.tab_store));


    }

    public void setRefreshHandler(Handler handler) {
        refreshHandler = handler;
    }

    private void initUser() {
        preferences = getSharedPreferences("DATA", MODE_PRIVATE);
        // loadData is reset to false in the DATA preferences every time this activity is created.
        preferences.edit().putBoolean("loadData",false).apply();

        instagramApi = InstagramClient.getInstance();
        currentUserManager = SessionManager.getInstance();

        // Runs before the current-user check, so it needs a master user even when there is no
        // current user. The coin balance and the server settings are loaded here too.
        AccountManager.loadTasks(activity, String.valueOf(userManager.getMasterUser().userId), null);
        AccountManager.loadMasterUser(activity, String.valueOf(userManager.getMasterUser().userId), new CoinCountListener(this));
        AccountManager.loadSettings(activity, String.valueOf(userManager.getMasterUser().userId), null);

        // With no session user, no Realm, listener or sync is set up; realm and userResults stay
        // null, and onDestroy checks for that.
        if (currentUserManager.getCurrentUser() == null) {
            Log.d("aaa", "currentUser:null");
            pendingUserId = null;
            userId = null;
        } else {
            userId = currentUserManager.getCurrentUserKey();

            Log.d("aaa", "UseID:" + userId);
            realm = RealmProvider.getRealm(userId);
            userResults = RealmUserQuery.findFollowing(realm);
            // MainRealmListener is told when the following query's results change; onDestroy
            // removes it before closing the Realm.
            userResults.addChangeListener(new MainRealmListener(this));
            Log.d("aaa", "ream path" + realm.getPath());

            dataSyncer = SyncManager.getInstance(instagramApi, realm, 200);

            // The delayed check is queued before the two relation loads start, and each load gets
            // its own callback object holding this activity.
            scheduleRefresh();
            dataSyncer.loadFollowers(userId, "", 1500, new FollowerLoadCallback(this));

            dataSyncer.loadFollowing(userId, "", 1500, new FollowingLoadCallback(this));

        }

    }

    @Override
    public void onBackPressed() {

        // Back first asks for confirmation; the default back handling runs only through
        // callSuperBackPressed, which AlertConfirmListener can call.
        SweetAlerts.showConfirm(this,
                "Are you sure quit ?",
                "",
                "NO",
                "YES",
                new AlertConfirmListener(this));

    }

    /**
     * With either flag false nothing happens, so the feed load starts only on a call made after
     * both relation loads are done.
     */
    final void syncIfNeeded(boolean followersLoaded, boolean followingLoaded) {
        if (followersLoaded && followingLoaded) {
            dataSyncer.loadFeed(userId, new DataLoadCallback(this));
        }
    }

    final void refreshRelation() {
        // refreshHandler must have been set through setRefreshHandler before this runs; message
        // what 2 is sent to it before the current user is fetched again with UserInfoCallback.
        Message msg = refreshHandler.obtainMessage(2);
        refreshHandler.sendMessage(msg);
        Log.d("aaa", "sendMessage REFREASH_RELATION");
        userManager.fetchCurrentUser(new UserInfoCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before the Realm closes; both fields are null when initUser found
        // no session user.
        if (userResults != null) {
            userResults.removeChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }

        super.onDestroy();
    }

    @Override
    protected void goBack() {
        // goBack, from the base activity, opens settings here instead of leaving.
        SettingActivity.start(this);
    }


    @Override
    public void onBuyClick(String item, GxOffer offer, Media media, boolean isFreeCoin) {
        purchaseOffer(item, offer, media, isFreeCoin);
    }


    private void initOfferWall() {

        // The reward config supplies every network key passed to initConfig; the offer wall user
        // string is the current user's id followed by a fixed suffix.
        GxAds gxAds = CoinPolicy.getInstance(this).getRewardConfig();

        offerWallHandler = OfferWallHandler.getInstance(activity);
        offerWallHandler.initConfig(gxAds.supersonicAppKey,
                gxAds.adColonyAppId, gxAds.adColonyZoneId,
                gxAds.fyberAppId, gxAds.fyberSecurityToken,
                gxAds.tapjoySdkKey, gxAds.tapjoyAdPlacement,
                gxAds.nativeXAppId);
        offerWallHandler.initOfferWall(userManager.getCurrentUser().userId + "|YOUR_GETX_APP_ID",
                false, null);
    }

    private void scheduleRefresh() {
        Handler handler = new Handler();
        // Posts one DataCheckTask 30 000 ms later on the thread that creates the handler, which is
        // the main thread when called from onCreate; this method does not repeat it.
        handler.postDelayed(new DataCheckTask(this), 30 * 1000);
    }

    private void initLegacyView() {
        IapBuyInfoStore.init(this);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
