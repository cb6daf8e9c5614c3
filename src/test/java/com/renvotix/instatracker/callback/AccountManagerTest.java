/*
 * Drives the app's AccountManager and OfferLauncher against a CoinStubServer.
 * GxClientTest.startServerAndClient builds a new server and client for every test, and tearDown
 * stops the server. Answers come back through the main looper, so Listener.await keeps idling that
 * looper until enough callbacks have arrived. Most tests first log in and load the master user,
 * which gives a balance of 500 coins. They then trace the balance through each spend or reward.
 * Stopping the server partway through a test checks the failure path.
 */
package com.renvotix.instatracker.callback;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.prilanor.instagramPrivateApi.Module.entity.ImageVersions;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.Photo;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.GxClientTest;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.util.TaskLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.coin.CoinStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin jobs through the app's bridges (AccountManager, OfferLauncher) against the stand-in coin server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountManagerTest {
    private CoinStubServer server;
    private Application app;
    /**
     * One user, with id 1001, is used both as the acting user and as the target in followUser.
     */
    private User master;

    /**
     * Implements both callback interfaces, so one object can collect answers from AccountManager
     * and OfferLauncher alike. answers counts every callback of any kind and is never reset.
     * await(n) is therefore cumulative when the same listener is reused, as in the spending test,
     * which waits for 2 and then for 4.
     */
    static class Listener implements UserActionListener, OfferListener {
        int answers;
        String message;
        String error;

        @Override public void onSuccess() { answers++; }
        @Override public void onError(String error) { this.error = error; answers++; }
        @Override public void onOfferSuccess(String message) { this.message = message; answers++; }
        @Override public void onOfferError(String error) { this.error = error; answers++; }

        /**
         * Polls for up to 20 seconds. Each round it idles the main looper so that posted callbacks
         * run, then sleeps 5 ms so background requests can finish. The assert needs the exact
         * count, so it fails on a timeout. It also fails if the count has already gone past the
         * target by the time the loop exits.
         */
        Listener await(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (answers < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertEquals(count, answers);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = GxClientTest.startServerAndClient();
        app = RuntimeEnvironment.getApplication();
        // AccountManager keeps the user and tasks in static fields that outlive a single test.
        // Clearing them here stops one test from seeing another's user.
        AccountManager.setAppContext(app);
        AccountManager.currentUser = null;
        AccountManager.tasks = null;
        master = new User();
        master.userId = 1001;
        master.userName = "demo";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A followUser call with the master as both users acts as the coin login. loadMasterUser then
     * fetches user 1001 so that getCurrentUser holds the server's balance.
     */
    private void loginAndLoad() throws InterruptedException {
        Listener login = new Listener();
        AccountManager.followUser(app, master, master, login);
        login.await(1);
        Listener loaded = new Listener();
        AccountManager.loadMasterUser(app, "1001", loaded);
        loaded.await(1);
    }

    /**
     * Searches the follow, like, coin and service offer lists from the current CoinPolicy
     * settings, in that order. It throws with the missing id instead of returning null.
     */
    private GxOffer offer(String id) {
        for (ArrayList<GxOffer> offers : new ArrayList[]{CoinPolicy.getInstance(app).getSettings().followOffers,
                CoinPolicy.getInstance(app).getSettings().likeOffers, CoinPolicy.getInstance(app).getSettings().coinOffers,
                CoinPolicy.getInstance(app).getSettings().serviceOffers}) {
            for (GxOffer offer : offers) {
                if (offer.offerId.equals(id)) return offer;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void coinLoginKeepsTheCredentialAndFollowsTheResult() throws Exception {
        Listener listener = new Listener();
        AccountManager.followUser(app, master, master, listener);
        // Checked right after the call and before the answer, so canFollow must be false while the
        // request is in flight.
        assertFalse(AccountManager.canFollow);
        listener.await(1);
        assertTrue(AccountManager.canFollow);
        assertTrue(app.getSharedPreferences("GETX_UserCredential", 0).getString("GETX_UserCredential_KEY", "").contains("1001"));

        // With the server down, the same login answers with a failure and canFollow drops back to
        // false.
        server.stop();
        Listener failed = new Listener();
        AccountManager.followUser(app, master, master, failed);
        failed.await(1);
        assertFalse(AccountManager.canFollow);
    }

    @Test
    public void settingsReplaceTheBundledDefaults() throws Exception {
        // Before loadSettings, CoinPolicy holds the bundled defaults, which have one follow offer.
        // After a successful load, the server's two follow offers and three whoview offers replace
        // them.
        assertEquals(1, CoinPolicy.getInstance(app).getFollowOffers().size());
        Listener listener = new Listener();
        AccountManager.loadSettings(app, "1001", listener);
        listener.await(1);
        assertEquals(2, CoinPolicy.getInstance(app).getFollowOffers().size());
        assertEquals(3, CoinPolicy.getInstance(app).getWhoviewOffers().size());

        server.stop();
        Listener failed = new Listener();
        AccountManager.loadSettings(app, "1001", failed);
        assertNotNull(failed.await(1).error);
    }

    @Test
    public void theMasterUserIsLoadedSavedAndLoadedAgain() throws Exception {
        loginAndLoad();
        assertEquals(500, AccountManager.getCurrentUser().coins);
        // Clearing the static field does not lose the balance: getCurrentUser still reports 500,
        // so the loaded user was also saved.
        AccountManager.currentUser = null;
        assertEquals(500, AccountManager.getCurrentUser().coins);

        server.stop();
        Listener failed = new Listener();
        AccountManager.loadMasterUser(app, "1001", failed);
        assertNotNull(failed.await(1).error);
    }

    @Test
    public void tasksOfInstalledAppsAreDropped() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // Registers the package with the shadow package manager, so loadTasks treats it as
        // installed. Only the task install_weather is left afterwards.
        shadowOf(app.getPackageManager()).installPackage(installed);
        Listener listener = new Listener();
        assertTrue(AccountManager.loadTasks(app, "1001", listener));
        listener.await(1);
        assertEquals(1, AccountManager.tasks.size());
        assertEquals("install_weather", AccountManager.tasks.get(0).taskId);

        // an installed app with no launcher activity opens its link, as a new task
        GxTask notes = new GxTask();
        notes.appPackageName = installed.packageName;
        notes.appClick = "market://details?id=com.example.notes";
        // The shadow package has no launcher activity, so launchTask opens appClick as the
        // intent's data. It starts from the application context rather than an activity, which is
        // why Android needs FLAG_ACTIVITY_NEW_TASK.
        TaskLauncher.launchTask(app, notes);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(notes.appClick, link.getDataString());
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theRateUsTaskPaysItsRewardAndIsMarkedDone() throws Exception {
        loginAndLoad();
        GxTask rate = CoinPolicy.getInstance(app).getTask();
        assertFalse(CoinPolicy.getInstance(app).isRateUsDone("1001"));
        Listener listener = new Listener();
        OfferLauncher.launchTask(app, rate, master, listener);
        listener.await(1);
        // The rate-us reward is 50, taking the balance from 500 to 550. The done flag is kept per
        // user id, so user 1002 is still not marked.
        assertEquals("You earned 50 coins", listener.message);
        assertEquals(550, AccountManager.getCurrentUser().coins);
        assertTrue(CoinPolicy.getInstance(app).isRateUsDone("1001"));
        assertFalse(CoinPolicy.getInstance(app).isRateUsDone("1002"));
    }

    @Test
    public void spendingDeductsCoinsAndUnlocksOrIsRefusedWhenShort() throws Exception {
        loginAndLoad();
        Listener listener = new Listener();
        // whoview_top10 costs 100 (500 to 400) and sets isWhoviewTop10 on the current user.
        OfferLauncher.launchOffer(app, master, offer("whoview_top10"), listener);
        listener.await(1);
        assertEquals(400, AccountManager.getCurrentUser().coins);
        assertTrue(AccountManager.getCurrentUser().isWhoviewTop10);

        // The media offer gets a post with an identifier and one image candidate. like_100 then
        // takes 100 more, from 400 to 300.
        Media post = new Media();
        post.identifier = "77_1001";
        post.imageVersions2 = new ImageVersions();
        post.imageVersions2.candidates = new ArrayList<>();
        post.imageVersions2.candidates.add(new Photo());
        OfferLauncher.launchMediaOffer(app, master, post, offer("like_100"), listener);
        listener.await(2);
        assertEquals(300, AccountManager.getCurrentUser().coins);

        // The two follow_100 calls reuse the listener, so await(4) covers both. The first takes
        // 200 (300 to 100) and the second is refused because 100 is short of 200.
        OfferLauncher.launchOffer(app, master, offer("follow_100"), listener);
        OfferLauncher.launchOffer(app, master, offer("follow_100"), listener);
        listener.await(4);
        assertEquals("Not enough coins", listener.error);
        assertEquals(100, AccountManager.getCurrentUser().coins);
    }

    @Test
    public void aCoinPackIsSentOnlyWithSignatureAndPurchaseData() throws Exception {
        loginAndLoad();
        GxOffer pack = offer("coins_1000");
        Listener listener = new Listener();
        // With a null signature nothing is sent and no callback comes. answers is still 1 after
        // the later load, which confirms it. The single purchase that was sent credits 1000,
        // giving 500 + 1000 = 1500.
        OfferLauncher.launchOffer(app, master, pack, null, "{\"orderId\":\"GPA.0\",\"productId\":\"coins_1000\"}", listener);
        OfferLauncher.launchOffer(app, master, pack, "signature", "{\"orderId\":\"GPA.1\",\"productId\":\"coins_1000\"}", listener);
        listener.await(1);
        assertNull(listener.error);
        Listener loaded = new Listener();
        AccountManager.loadMasterUser(app, "1001", loaded);
        loaded.await(1);
        assertEquals(1, listener.answers);
        assertEquals(1500, AccountManager.getCurrentUser().coins);
    }
}
