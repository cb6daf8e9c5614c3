package com.renvotix.instatracker;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.renvotix.instatracker.Activity.MainActivity;
import com.whoseries.profileviewer.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.renvotix.instatracker.MainScreenSupport.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 8: the main and tracking screens, each job from the main screen after a login, against
 * the stand-in API server, with the sync filling the in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class MainScreensTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    @Test
    public void mainTabsShowTheUserAndBackAsksBeforeQuitting() throws Exception {
        MainActivity main = MainScreenSupport.loginAndOpenMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);

        // Me, Friendship, Get Followers and Get Likes (the settings allow them), Store
        assertEquals(5, tabs.getTabCount());
        assertEquals("maya.lens", main.getTitle().toString());
        tabs.getTabAt(4).select();
        assertEquals("Store", main.getTitle().toString());
        tabs.getTabAt(0).select();
        assertEquals("maya.lens", main.getTitle().toString());

        main.onBackPressed();
        Dialog quit = latestDialog();
        assertTrue(quit.isShowing());
        assertFalse(main.isFinishing());
        quit.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        latestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(main.isFinishing());
    }
}
