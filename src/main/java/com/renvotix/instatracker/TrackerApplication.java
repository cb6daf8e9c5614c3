/*
 * Sets up app-wide clients once per process: the Instagram client, the Realm provider, the coin
 * service, Parse, and the application context kept by AccountManager.
 */
package com.renvotix.instatracker;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.tornedex.getxapi.GxClient;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.dialog.ParseSetup;

public class TrackerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        InstagramClient.init(this, false);
        RealmProvider.init(this, 1);
        // The tracker.coin.url system property can override the coin service address; otherwise a
        // built-in default is used.
        GxClient.configure(System.getProperty("tracker.coin.url", "https://api.tracker.example"), "YOUR_GETX_APP_ID", false);
        ParseSetup.initParse(this);
        AccountManager.setAppContext(getApplicationContext());
        com.thirdparty.config.DebugConfig.setDebugEnabled(false);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes outside the main dex file are available to the set-up
        // calls there.
        MultiDex.install(this);
    }


}
