package com.renvotix.instatracker;

import com.google.gson.Gson;
import com.prilanor.StubApi;
import com.renvotix.instatracker.Activity.SettingActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.UserActionListener;
import com.tornedex.getxapi.models.GxOffer;
import com.whoseries.profileviewer.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import billing.InAppBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The gates of BaseActivity.purchaseOffer against the coin server: a coin offer is sent only when
 * the balance covers it, an in-app offer only once the store has paid it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class PurchaseOfferTest {

    private SettingActivity screen;

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        AppTestSupport.awaitStarted(AppTestSupport.logIn("maya.lens", "sunrise-42"));
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void coinOfferIsSentOnlyWhenTheBalanceCoversIt() throws Exception {
        final int coins = balance();
        GxOffer dear = offer("{offer_id:'follow_500',kind:'follow',way:'coin',coins:" + (coins + 1) + "}");
        screen.purchaseOffer("", dear, null, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("not_enough_coin"));
        assertEquals(coins, balance());

        screen.purchaseOffer("", offer("{offer_id:'follow_100',kind:'follow',way:'coin',effect:100,coins:200}"), null, true);
        awaitBalance(coins - 200);
    }

    @Test
    public void inAppOfferIsSentOnlyWithThePaidPurchase() throws Exception {
        int coins = balance();
        GxOffer pack = offer("{offer_id:'coins_1000',kind:'coin',way:'iap',effect:1000,iap:{product_id:'coins_1000'}}");
        screen.purchaseOffer("coins_1000", pack, null, true);
        assertEquals(screen.getString(R.string.msg_purchase_unpaid), ShadowToast.getTextOfLatestToast());
        assertEquals(coins, balance());

        InAppBilling.setPaid("signature", "{orderId:'GPA." + System.nanoTime() + "',productId:'coins_1000',purchaseToken:'t'}");
        screen.purchaseOffer("coins_1000", pack, null, true);
        awaitBalance(coins + 1000);
        assertNull(InAppBilling.purchase("coins_1000"));
    }

    private static GxOffer offer(String json) {
        return new Gson().fromJson(json, GxOffer.class);
    }

    /** The balance as the coin server has it now. */
    private int balance() throws Exception {
        final boolean[] loaded = new boolean[1];
        AccountManager.loadMasterUser(screen, "1001", new UserActionListener() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onError(String error) {
            }
        });
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loaded[0];
            }
        });
        return AccountManager.getCurrentUser().coins;
    }

    private static void awaitBalance(final int coins) throws Exception {
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountManager.getCurrentUser().coins == coins;
            }
        });
    }
}
