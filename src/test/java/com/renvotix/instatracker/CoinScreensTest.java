/*
 * Exercises the coin features from the main screen. These are buying a coin pack through billing,
 * the free-coin panel with its rate-us reward and offer wall, spending coins on followers and
 * likes, and unlocking ranked tiers. Each test starts from a fresh process and a login through
 * MainScreenSupport, switches to a tab and taps views. It then waits on the balance held in
 * AccountManager's current user until the server's answers have changed it. tearDown waits for the
 * network and main looper to go quiet, so a request from one test cannot land in the next.
 */
package com.renvotix.instatracker;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.Activity.getX.BigOfferActivity;
import com.renvotix.instatracker.Activity.getX.GetXBuyLikeAndViewActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.FeedManager;
import com.tornedex.getxapi.CoinPolicy;
import com.whoseries.profileviewer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import billing.InAppBilling;

import static com.renvotix.instatracker.MainScreenSupport.latestDialog;
import static com.renvotix.instatracker.MainScreenSupport.pass;
import static com.renvotix.instatracker.MainScreenSupport.row;
import static com.renvotix.instatracker.MainScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9: the coin screens, each job from the main screen's tabs, against the stand-in coin
 * server (maya's account starts with 500 coins) and the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class CoinScreensTest {
    /**
     * Set anew in setUp for every test; the helpers below read their views from it.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        // loginAndOpenMain also restarts both servers from their seeds, so every test's balance
        // arithmetic starts from the same seeded account.
        main = MainScreenSupport.loginAndOpenMain();
    }

    @After
    public void tearDown() throws Exception {
        MainScreenSupport.quiet();
    }

    @Test
    public void storeSellsTheCoinPackOnlyOncePaid() throws Exception {
        // Position 4 is the store tab; tab() runs pending fragment transactions first, so the
        // store's views exist before findViewById.
        tab(4);
        TabLayout coinTabs = (TabLayout) main.findViewById(R.id.coin_tabLayout);
        assertEquals(2, coinTabs.getTabCount());
        coinTabs.getTabAt(0).select();
        // row() lays the list out first; without that, findViewByPosition would find no view in a
        // list that was never drawn.
        View pack = row((RecyclerView) main.findViewById(R.id.recycleView), 0);
        assertEquals("$4.99", text(pack, R.id.buy_confirm));
        assertEquals("+1,000", text(pack, R.id.buy_amount));
        assertEquals(View.INVISIBLE, pack.findViewById(R.id.buy_sales).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.best_deal).getVisibility());
        assertEquals("500", text(main.findViewById(R.id.coinLayout), R.id.coin_count));

        // The first tap comes before any paid receipt exists, so only the unpaid toast appears and
        // the balance stays as seeded.
        pack.findViewById(R.id.layout_buy_item).performClick();
        assertEquals(main.getString(R.string.msg_purchase_unpaid), ShadowToast.getTextOfLatestToast());
        // From here billing reports this receipt as paid, so the second tap goes on to credit the
        // pack: 500 plus 1,000 gives 1500.
        InAppBilling.setPaid("signature", receipt());
        pack.findViewById(R.id.layout_buy_item).performClick();
        awaitBalance(1500);
        assertEquals("1500", text(main.findViewById(R.id.coinLayout), R.id.coin_count));
        // unpaid, nothing was sent: the server holds one pack more
        AccountManager.loadMasterUser(main, "1001", null);
        MainScreenSupport.quiet();
        assertEquals(1500, balance());
    }

    @Test
    public void freeCoinsRateUsPaysOnceAfterALongEnoughVisitAndTheOfferWallRetriesTheCoinLogin() throws Exception {
        tab(4);
        // The store opens on its second coin page, index 1, which holds the free-coin panel.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.coin_viewPager)).getCurrentItem());
        RecyclerView panel = (RecyclerView) main.findViewById(R.id.recycler_get_coin);
        assertEquals(7, panel.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.getx_Rate_coin), text(row(panel, 0), R.id.Tv_get_coin));
        assertEquals(main.getString(R.string.getx_offer_coin), text(row(panel, 1), R.id.Tv_get_coin));
        // supersonic, tapjoy, nativex and adcolony have no offer (fyber only logs its answer)
        for (int position : new int[] {2, 4, 5, 6}) {
            row(panel, position).findViewById(R.id.Rl_get_coin).performClick();
            MainScreenSupport.quiet();
            // latestDialog idles the main looper first, so the dialog posted by the click is shown
            // before its text is read; each one is dismissed before the next tap.
            assertEquals(main.getString(R.string.getx_msg_no_offer_available),
                    text(latestDialog().getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text));
            latestDialog().dismiss();
        }

        // canFollow is cleared first, so the assertion after the tap shows that the offer-wall
        // path set it again.
        AccountManager.canFollow = false;
        row(panel, 1).findViewById(R.id.Rl_get_coin).performClick();
        // The wall activity is built from the intent the tap fired, once the looper has run until
        // that intent appears.
        BigOfferActivity wall = AppTestSupport.startNext(AppTestSupport.awaitStarted(main));
        assertTrue(AccountManager.canFollow);
        RecyclerView installs = (RecyclerView) wall.findViewById(R.id.recycler_big_offer);
        assertEquals("Notes", text(row(installs, 0), R.id.TV_big_name));

        // Position 0 is rate-us. Coming back after 0 seconds is too soon, so the dialog reports
        // the reward of 50 as not yet earned.
        rateAndComeBackAfter(panel, 0);
        assertEquals(String.format(main.getString(R.string.getx_rate_undone), 50),
                text(latestDialog().getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text));
        // A 16-second absence is long enough, so the 50 coins are paid (500 plus 50 gives 550),
        // and the rate-us entry leaves the panel, which drops from 7 rows to 6.
        rateAndComeBackAfter(panel, 16);
        awaitBalance(550);
        assertEquals(6, panel.getAdapter().getItemCount());
        // the settings keep every entry for the next free-coin screen
        assertEquals(7, CoinPolicy.getInstance(main).getSettings().freeCoinPanel.size());
        // Leaving and resuming the main screen again must not pay a second time, so the balance
        // stays at 550.
        MainScreenSupport.controller.pause();
        MainScreenSupport.controller.resume();
        MainScreenSupport.quiet();
        assertEquals(550, balance());
    }

    @Test
    public void getFollowersSpendsCoinsAndShortOfCoinsOffersTheFreeCoins() throws Exception {
        // Tab 2 is Get Followers; its header shows the logged-in account's name and follower
        // count.
        tab(2);
        assertEquals("maya.lens", text(main.findViewById(R.id.viewPager_gf), R.id.TV_profile_name));
        assertEquals("5", text(main.findViewById(R.id.viewPager_gf), R.id.TV_followers));
        View follow = main.findViewById(R.id.recycler_buy_follow).findViewById(R.id.layout_buy_item);
        // Each tap on the first follower package spends 200 coins: 500 becomes 300, then 300
        // becomes 100.
        follow.performClick();
        awaitBalance(300);
        assertEquals("300", text(main.findViewById(R.id.coinLayout), R.id.coin_count));
        follow.performClick();
        awaitBalance(100);

        ViewPager pages = (ViewPager) main.findViewById(R.id.viewPager_gf);
        // The second page carries the golden-tips icon; tapping it opens a dialog that holds the
        // golden button.
        pages.setCurrentItem(1);
        View golden = pages.getChildAt(1).findViewById(R.id.iv_golden_tips);
        assertEquals(View.VISIBLE, golden.getVisibility());
        golden.performClick();
        assertNotNull(latestDialog().findViewById(R.id.golden_btn));

        // With 100 coins left, a third 200-coin order cannot be paid, so the not_enough_coin
        // dialog appears instead, and its confirm starts the main screen again with an intent.
        follow.performClick();
        MainScreenSupport.<android.support.v4.app.DialogFragment>shown(main, "not_enough_coin")
                .getDialog().findViewById(R.id.btn_confirm).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // newIntent hands that intent to the running main screen, which must switch to the store
        // tab (4) and its free-coin page (1).
        MainScreenSupport.controller.newIntent(store);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.coin_viewPager)).getCurrentItem());
    }

    @Test
    public void getLikesListsThePostsAndAVideoSellsLikesAndViews() throws Exception {
        tab(3);
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.selectMedia_recycler);
        // The grid fills from the feed asynchronously, so the looper runs until it holds more than
        // one item.
        MainScreenSupport.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() > 1;
            }
        });
        int video = -1;
        // Scans the feed for the first item whose mediaType is 2; if there is none, get(i)
        // eventually throws IndexOutOfBoundsException and the test fails.
        for (int i = 0; video < 0; i++) {
            video = FeedManager.getInstance().getItems().get(i).mediaType == 2 ? i : -1;
        }
        // Tapping the count opens the buy screen for that post through an intent, and the activity
        // is then built from it here as the system would.
        row(grid, video).findViewById(R.id.id_num).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GetXBuyLikeAndViewActivity.class.getName(), intent.getComponent().getClassName());
        GetXBuyLikeAndViewActivity post = AppTestSupport.startNext(intent);

        assertEquals(2, ((TabLayout) post.findViewById(R.id.tabLayout_gl)).getTabCount());
        // Lays the list out so its buy row exists before it is looked up on the next line.
        row((RecyclerView) post.findViewById(R.id.recycler_buy_like), 0);
        post.findViewById(R.id.recycler_buy_like).findViewById(R.id.layout_buy_item).performClick();
        // The first like package costs 100 coins: 500 becomes 400.
        awaitBalance(400);
    }

    @Test
    public void unlockTiersSellOnlyWhatIsNotOwnedAndBuyingShowsMoreRows() throws Exception {
        // settle waits for the sync and the data check, so the who-viewed list holds its ranked
        // rows before they are tapped.
        MainScreenSupport.settle(main);
        RecyclerView viewers = (RecyclerView) main.findViewById(R.id.whoview_Rv);
        // Marks the top-10 tier as owned, so the tier dialog shows that row as already bought and
        // hides its coin button.
        AccountManager.getCurrentUser().isWhoviewTop10 = true;
        row(viewers, 0).findViewById(R.id.Unlock_head_Btn).performClick();
        RecyclerView tiers = (RecyclerView) latestDialog().findViewById(R.id.Buy_top_recycler);
        assertEquals(main.getString(R.string.already_buy), text(row(tiers, 0), R.id.buy_des_Tv));
        assertEquals(View.GONE, row(tiers, 0).findViewById(R.id.coin_button_layout).getVisibility());
        assertEquals("200", text(row(tiers, 1), R.id.buy_amount));
        // Tapping the owned tier spends nothing: after quiet the balance is still 500.
        row(tiers, 0).findViewById(R.id.buy_whole_layout).performClick();
        MainScreenSupport.quiet();
        assertEquals(500, balance());

        // The second tier costs its shown 200: 500 becomes 300, and the account gains the top-20
        // flag.
        row(tiers, 1).findViewById(R.id.buy_whole_layout).performClick();
        awaitBalance(300);
        assertTrue(AccountManager.getCurrentUser().isWhoviewTop20);
        // pass(3) runs whatever the purchase posted on the main looper before the newly unlocked
        // rows are read.
        pass(3);
        assertEquals("ines.paints", text(row(viewers, 5), R.id.whoview_name_Tv));
        assertEquals("theo_builds", text(row(viewers, 1), R.id.whoview_name_Tv));

        // the admirers' own dialog sells the admirer tiers
        RecyclerView admirers = (RecyclerView) main.findViewById(R.id.secret_Rv);
        row(admirers, 0).findViewById(R.id.Unlock_head_Btn).performClick();
        row((RecyclerView) latestDialog().findViewById(R.id.Buy_top_recycler), 0).findViewById(R.id.buy_whole_layout).performClick();
        // The first admirer tier costs 100 here: 300 becomes 200.
        awaitBalance(200);
        assertTrue(AccountManager.getCurrentUser().isAdmirerTop10);
    }

    /**
     * Selecting a tab only schedules the fragment change. executePendingTransactions and one
     * second of looper time let the page and its posted work run before the caller looks up views.
     */
    private void tab(int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        main.getSupportFragmentManager().executePendingTransactions();
        pass(1);
    }

    /** The coin account's balance as the app holds it. */
    private static int balance() {
        // Reads the app's held value rather than asking the server, and throws
        // NullPointerException if no account is held yet.
        return AccountManager.getCurrentUser().coins;
    }

    private static void awaitBalance(final int coins) throws Exception {
        // The wait needs an exact match, so a balance that settles on any other number never
        // satisfies it.
        MainScreenSupport.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return balance() == coins;
            }
        });
        // One more second runs the screen update that follows the balance change, so the coin
        // count on screen can be asserted next.
        pass(1);
    }

    private static String receipt() {
        // Handed to InAppBilling.setPaid as the purchase's receipt in the store test.
        return "{\"orderId\":\"GPA.1234-5678\",\"productId\":\"coins_1000\"}";
    }

    /**
     * The rate-us entry opens the store page; the user comes back after the given seconds (of the
     * wall clock, which RatingPrompt reads).
     */
    private void rateAndComeBackAfter(RecyclerView panel, int seconds) throws Exception {
        row(panel, 0).findViewById(R.id.Rl_get_coin).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        // The started intent opens the app's own store listing, identified by the package name at
        // the end of its URI.
        assertTrue(play.getDataString().endsWith("id=" + main.getPackageName()));
        MainScreenSupport.controller.pause();
        // This is a real sleep, not looper time, because the visit is measured on the wall clock;
        // a 16-second call makes the test take that long.
        Thread.sleep(seconds * 1000L);
        MainScreenSupport.controller.resume();
        pass(1);
    }
}
