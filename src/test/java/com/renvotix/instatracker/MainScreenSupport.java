/*
 * Brings the app to its main screen for the screen tests and runs it as time passes.
 * loginAndOpenMain restarts both stub servers from their seed files on their old ports and empties
 * the in-memory database and the feed singleton. It then logs in through the login form and builds
 * the main activity from the intent that fires, keeping its controller for later pause, resume and
 * new intents. The waiting helpers all drive Robolectric's main looper: pass advances a fixed
 * time, until polls a condition, quiet waits for a long idle spell, and settle lets the sync and
 * its timed data check finish.
 */
package com.renvotix.instatracker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.FeedManager;
import com.tornedex.instatracklib.model.RealmUserFactory;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.whoseries.profileviewer.R;

import io.realm.Realm;
import stubserver.api.ApiStubServer;
import stubserver.coin.CoinStubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the main and coin screens: maya.lens logged in through the login form, the
 * main screen it opens with the coin account loaded, and the main looper run as time passes.
 */
final class MainScreenSupport {

    /**
     * Logs in as a user would and returns the main screen once its coin account has arrived. Both
     * servers start again from their seeds, and the in-memory database and the feed start empty,
     * as in a new process.
     */
    static MainActivity loginAndOpenMain() throws Exception {
        freshServers();
        // Realm's static STORES map is reached by reflection; clearing it forgets every store the
        // previous test opened, so the in-memory database starts empty.
        Field stores = Class.forName("io.realm.RealmStore").getDeclaredField("STORES");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
        // The feed singleton is nulled for the same reason, so the feed is built again for the new
        // login.
        Field feed = FeedManager.class.getDeclaredField("instance");
        feed.setAccessible(true);
        feed.set(null, null);
        // The main screen is built from the intent the login screen fires, not from the launcher.
        Intent next = AppTestSupport.awaitStarted(AppTestSupport.logIn("maya.lens", "sunrise-42"));
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The main screen counts as ready only when both the held user and AccountManager.tasks
        // are set; freshProcess nulled both, so neither can be left over from an earlier test.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Read by reflection from the same field that freshProcess clears.
                Field held = AccountManager.class.getDeclaredField("currentUser");
                held.setAccessible(true);
                return held.get(null) != null && AccountManager.tasks != null;
            }
        });
        return controller.get();
    }

    /** Both stand-in servers again from their seeds, on the ports the clients were given. */
    private static void freshServers() throws Exception {
        // Each server is stopped before its replacement binds the same port, because the app's
        // clients were already given those URLs; a new port would leave them pointing nowhere.
        StubApi.server.stop();
        StubApi.server = ApiStubServer.start(port(StubApi.server.url()), Paths.get("stubs/api-seed.json"));
        AppTestSupport.coin.stop();
        AppTestSupport.coin = CoinStubServer.start(port(AppTestSupport.coin.url()), Paths.get("stubs/coin-seed.json"));
    }

    private static int port(String url) {
        // Uri.getPort returns -1 when the URL has no explicit port.
        return Uri.parse(url).getPort();
    }

    /** The main screen's lifecycle, to leave it and come back. */
    static ActivityController<MainActivity> controller;

    /** What the sync would store had sam.outdoors (1006), who comments and likes, stopped following. */
    static void samLeft() {
        // Writes to the database named 1001 in one transaction, changing a stored user's follow
        // flag with no server involved.
        RealmProvider.getRealm("1001").executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUserFactory.findUserById(realm, "1006").setFollowBy(false);
            }
        });
    }

    /** Lets the given time pass on the main looper, running what falls due. */
    static void pass(int seconds) {
        // Advances the looper's clock, so tasks posted with a delay of up to that many seconds
        // run; nothing here waits on real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        StubApi.idleUntil(condition);
    }

    /**
     * Lets the sync finish: followers, following and the feed until no request runs, then the
     * data check 30 s after the main screen opened (its recount) and the save of the loaded flag.
     */
    static RecyclerView settle(final MainActivity main) throws Exception {
        // quiet comes first, so the followers, following and feed requests have ended.
        quiet();
        // The feed's own recount may have run before every likers/comments page was in (it only
        // sees the requests OkHttp runs, not those it queues); the data check then recounts.
        main.getSharedPreferences("DATA", 0).edit().putBoolean("loadData", false).commit();
        // The data check is due 30 seconds after the main screen opened, so advancing 30 seconds
        // from here is always enough to bring it due.
        pass(30);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances one more second, so delayed posts and the save can run
                // between checks.
                pass(1);
                return main.getSharedPreferences("DATA", 0).getBoolean("loadData", false);
            }
        });
        return (RecyclerView) main.findViewById(R.id.change_Rv);
    }

    /** Runs the main looper until no request has been running for a while (also after each test). */
    static void quiet() throws Exception {
        // Counts consecutive idle polls; any poll that sees a running call or queued looper work
        // resets the count to zero.
        final int[] quiet = {0};
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean idle = InstagramClient.getInstance().runningCallCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
                quiet[0] = idle ? quiet[0] + 1 : 0;
                // More than 20 idle polls in a row are required, so a request a callback starts
                // right after one quiet moment is still waited for.
                return quiet[0] > 20;
            }
        });
    }

    /** The fragment shown under the tag, after pending transactions ran. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, String tag) {
        // A fragment just committed cannot be found by tag until pending transactions have run.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The view of the row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080 by 20000 pixels so every row of a short list is
        // bound; a row past that height is not laid out, and findViewByPosition returns null for
        // it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The dialog shown last, once pending work on the main looper has run. */
    static Dialog latestDialog() {
        // Idling first lets a dialog posted by a click be shown before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private MainScreenSupport() {
    }
}
