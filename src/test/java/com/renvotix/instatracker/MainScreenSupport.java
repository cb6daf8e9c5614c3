package com.renvotix.instatracker;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.prilanor.StubApi;
import com.renvotix.instatracker.Activity.LoginActivity;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.whoseries.profileviewer.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the main and coin screens: maya.lens logged in through the login form, the
 * main screen it opens with the coin account loaded, and the main looper run as time passes.
 */
final class MainScreenSupport {

    /** Logs in as a user would and returns the main screen once its coin account has arrived. */
    static MainActivity loginAndOpenMain() throws Exception {
        LoginActivity login = AppTestSupport.launch();
        AppTestSupport.submit((WebView) login.findViewById(R.id.webView), "login", "maya.lens", "sunrise-42");
        MainActivity main = AppTestSupport.startNext(AppTestSupport.awaitStarted(login));
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Field held = AccountManager.class.getDeclaredField("currentUser");
                held.setAccessible(true);
                return held.get(null) != null;
            }
        });
        return main;
    }

    /** Lets the given time pass on the main looper, running what falls due. */
    static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        StubApi.idleUntil(condition);
    }

    /** The sync's data check (30 s after the main screen opens), then the save 3 s later. */
    static void finishSync(final MainActivity main) throws Exception {
        pass(30);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSharedPreferences("DATA", 0).getBoolean("loadData", false) || tick();
            }
        });
    }

    private static boolean tick() {
        pass(1);
        return false;
    }

    /** The fragment shown under the tag, after pending transactions ran. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The view of the row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private MainScreenSupport() {
    }
}
