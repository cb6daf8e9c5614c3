package com.renvotix.instatracker;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.renvotix.instatracker.Activity.LoginActivity;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.whoseries.profileviewer.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static com.renvotix.instatracker.AppTestSupport.page;
import static com.renvotix.instatracker.AppTestSupport.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the launcher opens the login screen, the user logs in through its form, the coin login
 * follows and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class LoginJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    @Test
    public void userLogsInFromTheLauncherAndTheMainScreenOpens() throws Exception {
        LoginActivity login = AppTestSupport.launch();
        WebView webView = (WebView) login.findViewById(R.id.webView);
        assertTrue(page(webView).contains("Password"));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.coinLayout).getVisibility());

        submit(webView, "login", "maya.lens", "sunrise-42");
        Intent next = AppTestSupport.awaitStarted(login);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("maya.lens", SessionManager.getInstance().getCurrentUser().userName);
        // the coin login succeeded (followUser clears the flag; only its success sets it again)
        assertTrue(AccountManager.canFollow);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTwoFactorAsksForTheCode() throws Exception {
        final LoginActivity login = AppTestSupport.launch();
        final WebView webView = (WebView) login.findViewById(R.id.webView);

        submit(webView, "login", "maya.lens", "wrong");
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(webView).contains("class=\"error\"");
            }
        });
        assertFalse(login.isFinishing());

        submit(webView, "login", "theo_builds", "hammer-7");
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(webView).contains("security code");
            }
        });
        submit(webView, "verify", "604218");
        Intent next = AppTestSupport.awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("theo_builds", SessionManager.getInstance().getCurrentUser().userName);
    }
}
