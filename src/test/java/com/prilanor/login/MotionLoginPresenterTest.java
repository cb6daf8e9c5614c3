/*
 * Drives MotionLoginPresenter on a Robolectric WebView against the seeded server, submitting the
 * form by calling the MotionLogin JavaScript interface directly. A Recorder appends each listener
 * callback to events, and tests compare that list in exact order, waiting through
 * StubApi.idleUntil. setUp restarts the client and waits for the first page, so every test starts
 * from the rendered form.
 */
package com.prilanor.login;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.service.SessionManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotionLoginPresenterTest {

    private final List<String> events = new ArrayList<>();
    private final MotionLoginPresenter presenter = new MotionLoginPresenter();
    private WebView webView;
    private ShadowWebView shadow;

    @BeforeClass
    public static void startServer() throws Exception {
        StubApi.startServer();
    }

    @Before
    public void setUp() throws Exception {
        StubApi.restartApp();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        shadow = shadowOf(webView);
        // Without this, the shadow WebView makes no page callbacks, and pageStarted and
        // pageFinished would never be recorded.
        shadow.performSuccessfulPageLoadClientCallbacks();
        // The username is prefilled into the form and the title is rendered as its heading, as the
        // first test checks.
        presenter.start(webView, "maya.lens", "Profile Tracker", new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5)), new Recorder());
        awaitEvent("pageFinished");
    }

    private MotionLoginPresenter.LoginBridge form() {
        return (MotionLoginPresenter.LoginBridge) shadow.getJavascriptInterface("MotionLogin");
    }

    private String page() {
        // Returns the HTML last passed to loadDataWithBaseURL, so after a re-render it holds the
        // newest page.
        return shadow.getLastLoadDataWithBaseURL().data;
    }

    private void awaitEvent(final String event) throws Exception {
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains(event);
            }
        });
    }

    @Test
    public void submittedFormLogsInAndReportsInOrder() throws Exception {
        assertTrue(page().contains("<h2>Profile Tracker</h2>"));
        assertTrue(page().contains("value=\"maya.lens\""));

        form().login("maya.lens", "sunrise-42");
        awaitEvent("credentials maya.lens");
        assertEquals(Arrays.asList("pageStarted", "pageFinished", "loginStarted", "loginSucceeded", "credentials maya.lens"), events);
        assertEquals(1001, SessionManager.getInstance().getCurrentUser().userId);
    }

    @Test
    public void twoFactorAccountIsAskedForTheCode() throws Exception {
        form().login("theo_builds", "hammer-7");
        awaitEvent("twoFactorRequired");
        // The challenge re-renders the page with the masked phone number, which adds a second
        // pageStarted and pageFinished pair before the code is sent.
        assertTrue(page().contains("+** *** *** 18"));

        // verify takes only the code, yet credentials are reported for theo_builds, the account
        // from the first step.
        form().verify("604218");
        awaitEvent("credentials theo_builds");
        assertEquals(Arrays.asList("pageStarted", "pageFinished", "loginStarted", "twoFactorRequired", "pageStarted",
                "pageFinished", "loginStarted", "loginSucceeded", "credentials theo_builds"), events);
    }

    @Test
    public void refusedLoginShowsTheFormAgainWithTheMessage() throws Exception {
        form().login("maya.lens", "wrong");
        awaitEvent("dismissProgress");
        // A refused login dismisses progress and reloads the form showing the server's message.
        assertTrue(page().contains("The password you entered is incorrect."));
        // The reload's page callbacks may still be queued after dismissProgress, so the looper
        // runs once more before the order is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pageStarted", "pageFinished", "loginStarted", "dismissProgress", "pageStarted", "pageFinished"), events);
        assertNull(SessionManager.getInstance().getCurrentUser());
    }

    @Test
    public void backLeavesFirstPageAndDisposeStopsReports() throws Exception {
        // On the first page there is no history, so going back reports onCannotGoBack.
        presenter.navigateBack();
        assertTrue(events.contains("cannotGoBack"));

        form().login("maya.lens", "sunrise-42");
        awaitEvent("loginStarted");
        // Disposes while the request is in flight. The sleep lets the reply arrive and the idle
        // runs anything it posted, yet loginSucceeded must not be recorded.
        presenter.dispose();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.contains("loginSucceeded"));
    }

    /**
     * Records each callback as a short name. onCredentialsRequired adds the username so tests can
     * tell accounts apart.
     */
    private class Recorder implements MotionLoginListener {
        @Override public void showProgress(String message) { events.add("showProgress"); }
        @Override public void dismissProgress() { events.add("dismissProgress"); }
        @Override public void onPageLoadStarted() { events.add("pageStarted"); }
        @Override public void onPageLoadFinished() { events.add("pageFinished"); }
        @Override public void onLoginStarted() { events.add("loginStarted"); }
        @Override public void onCredentialsRequired(String username) { events.add("credentials " + username); }
        @Override public void onTwoFactorRequired() { events.add("twoFactorRequired"); }
        @Override public void onCannotGoBack() { events.add("cannotGoBack"); }
        @Override public void onLoginSucceeded() { events.add("loginSucceeded"); }
    }
}
