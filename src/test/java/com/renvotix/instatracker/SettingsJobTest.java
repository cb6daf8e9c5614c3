/*
 * Walks a signed-in user from the main screen to the settings screen and then logs out. At each
 * step it checks which activity the intent names, and at the end it checks that the session has
 * ended. Each step waits for the current activity to start the next one with
 * AppTestSupport.awaitStarted. It then builds that activity itself with startNext. The servers are
 * started once for the class, and freshProcess runs before every test.
 */
package com.renvotix.instatracker;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.renvotix.instatracker.Activity.LoginActivity;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.Activity.SettingActivity;
import com.whoseries.profileviewer.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: from the main screen's nav button to the settings, where log out returns to the login
 * screen with the session cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class SettingsJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs once for the whole class, so every test in it shares the same servers.
        AppTestSupport.startServers();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, unlike the servers, which are not restarted.
        AppTestSupport.freshProcess();
    }

    @Test
    public void logOutFromTheSettingsReturnsToTheLoginScreen() throws Exception {
        LoginActivity login = AppTestSupport.logIn("maya.lens", "sunrise-42");
        // Login has to hand off an intent before there is a MainActivity to drive. startNext then
        // turns that intent into the running screen.
        MainActivity main = AppTestSupport.startNext(AppTestSupport.awaitStarted(login));
        // the user opens the settings once the main screen has loaded
        MainScreenSupport.quiet();

        // The toolbar's navigation button has no id of its own, so navButton finds it among the
        // toolbar's children.
        navButton((Toolbar) main.findViewById(R.id.toolbar)).performClick();
        Intent next = AppTestSupport.awaitStarted(main);
        // The target class is checked before startNext builds the activity, so a wrong target
        // fails here rather than later.
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = AppTestSupport.startNext(next);

        settings.findViewById(R.id.setting_logout).performClick();
        next = AppTestSupport.awaitStarted(settings);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("maya.lens", next.getStringExtra("EXTRA_RELOGIN_USERNAME"));
        assertNull(SessionManager.getInstance().getCurrentUser());
        // Both earlier screens must be finishing, not only the settings screen that started the
        // login intent.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        LoginActivity again = AppTestSupport.startNext(next);
        assertTrue(AppTestSupport.page((WebView) again.findViewById(R.id.webView)).contains("value=\"maya.lens\""));
    }

    /**
     * Returns the first ImageButton child of the toolbar. It fails the test with an AssertionError
     * rather than returning null when there is none.
     */
    private static View navButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no nav button");
    }
}
