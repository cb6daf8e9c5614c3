/*
 * Drives the app under Robolectric the way a user and the system would. It starts the API and coin
 * stub servers, wipes the static singletons between tests by reflection, launches activities from
 * intents and calls the login page's JavaScript bridge directly. Tests call startServers from
 * @BeforeClass so the coin URL is in a system property before the app reads it, then freshProcess
 * from @Before, then launch or logIn. awaitStarted and startNext chain screens: the first waits
 * for the intent an activity fires, the second builds the activity that intent names.
 */
package com.renvotix.instatracker;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.prilanor.StubApi;
import com.renvotix.instatracker.Activity.LoginActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.UserManager;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.GxClient;
import com.tornedex.getxapi.http.HttpClientFactory;
import com.tornedex.instatracklib.a.SyncManager;
import com.whoseries.profileviewer.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import p.OfferWallHandler;
import stubserver.coin.CoinStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the app's screens: both stand-in servers on loopback (their URLs in the
 * settings), a fresh "process" per test, and the user's actions on the login form.
 */
public final class AppTestSupport {

    /**
     * Shared with MainScreenSupport, which stops it and starts a replacement on the same port
     * before each main-screen test; null until startServers first runs.
     */
    public static CoinStubServer coin;

    /** From @BeforeClass, before the application is created. */
    public static void startServers() throws Exception {
        StubApi.startServer();
        // The null check keeps later test classes in the same JVM on the first coin server,
        // because the URL property is set only inside this branch.
        if (coin == null) {
            // Port 0 is passed here, and the URL, port included, is read back from url() rather
            // than built from the argument.
            coin = CoinStubServer.start(0, Paths.get("stubs/coin-seed.json"));
            System.setProperty("tracker.coin.url", coin.url());
        }
    }

    /** From @Before: the singletons an earlier test left are dropped, as a new process has none. */
    public static void freshProcess() throws Exception {
        // Each field cleared below is a static that would otherwise carry a user, HTTP client,
        // cookies or coin settings from the previous test into the next, so the next access finds
        // nothing left over.
        StubApi.restartApp();
        clear(UserManager.class, "instance");
        clear(GxClient.class, "instance");
        clear(CoinPolicy.class, "instance");
        clear(HttpClientFactory.class, "client");
        clear(HttpClientFactory.class, "cookieJar");
        clear(AccountManager.class, "currentUser");
        clear(OfferWallHandler.class, "offerWallHandler");
        // tasks is public and reset directly; MainScreenSupport.loginAndOpenMain waits for it to
        // become non-null again as one sign that the coin account has loaded.
        AccountManager.tasks = null;
        SyncManager.reset();
    }

    /**
     * Nulls a static field by name, private or not; getDeclaredField throws NoSuchFieldException
     * for an absent name, which fails the test instead of leaving stale state behind.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The activity the launcher would open. */
    public static <T extends Activity> T launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Resolves the entry activity from the manifest rather than naming a class, so the test
        // follows whichever activity the app declares for the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        return startNext(intent);
    }

    /** Runs the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Intent intent) {
        try {
            // The intent must carry an explicit component, because getComponent returns null for
            // an implicit one. The cast is unchecked, so a wrong T fails only where the caller
            // assigns the result.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible, so the returned
            // activity has its views inflated and onResume done.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the activity has started another one, and returns its intent. */
    public static Intent awaitStarted(final Activity activity) throws Exception {
        // A one-element array lets the anonymous Callable hand its result out, since it may only
        // capture final locals.
        final Intent[] started = new Intent[1];
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes the intent off the shadow's queue, so it is kept
                // from the call that finds it; a later call would return the next intent or null.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Logs in through the launcher's form; returns the login screen, which has opened the next one. */
    public static LoginActivity logIn(String username, String password) throws Exception {
        LoginActivity login = launch();
        // The page never has to load: submit calls the bridge directly, so logIn works without
        // pageShown.
        submit((WebView) login.findViewById(R.id.webView), "login", username, password);
        return login;
    }

    /** The page's form as the user submits it: the call its JavaScript makes. */
    public static void submit(WebView webView, String method, String... values) throws Exception {
        // The object the activity registered under the name MotionLogin; if none was registered
        // this is null and the next line fails.
        Object bridge = shadowOf(webView).getJavascriptInterface("MotionLogin");
        // Every argument is a String, so the lookup signature is that many String parameters. For
        // example, "login" with two values looks up login(String, String), and a method of another
        // arity throws NoSuchMethodException.
        Class<?>[] types = new Class<?>[values.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) values);
    }

    /** What the WebView engine reports once it has shown its page (Robolectric's reports nothing). */
    public static void pageShown(WebView webView) {
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        // Both callbacks get the base URL of the last loadDataWithBaseURL call, so a page loaded
        // any other way leaves nothing to read here.
        client.onPageStarted(webView, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl, null);
        client.onPageFinished(webView, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
    }

    /** The HTML the WebView shows now. */
    public static String page(WebView webView) {
        // Only pages set through loadDataWithBaseURL are seen; tests poll this to spot the error
        // or security-code page after a submit.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
