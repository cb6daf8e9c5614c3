/*
 * Checks the first run through the login screen: the launcher opens it, the form's bridge is
 * called with credentials, and the test waits for the next activity's intent. The first test also
 * checks the follow tip built from the coin settings. It then asks the API server for the new
 * user's following list to confirm the official account was followed. The second test drives the
 * server's error and two-factor answers by polling the page HTML between submits.
 */
package com.renvotix.instatracker;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilanor.StubApi;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollowers;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.renvotix.instatracker.Activity.LoginActivity;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.callback.AccountManager;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxOfficialAccount;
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
 * Job 1: the launcher opens the login screen, the user logs in through its form (following the
 * official account its tip offers), the coin login follows and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackerApplication.class)
public class LoginJobTest {

    /**
     * The servers start once for the class, and this class never reseeds them between tests,
     * unlike loginAndOpenMain.
     */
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
        AppTestSupport.pageShown(webView);
        assertTrue(page(webView).contains("Password"));
        // Before login the coin count area is invisible, not gone.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.coinLayout).getVisibility());
        // the follow tip names the official account of the coin settings, ticked
        GxOfficialAccount official = CoinPolicy.getInstance(login).getSettings().configLogin;
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_tip).getVisibility());
        // The tip must name the account configured in the coin settings, with an @ in front.
        assertTrue(((TextView) login.findViewById(R.id.tv_followInfo)).getText().toString().contains("@" + official.officialAccountName));
        assertTrue(((CheckBox) login.findViewById(R.id.cb_follow)).isChecked());

        // Submitting through the bridge starts the login; awaitStarted then runs the looper until
        // the login screen fires its next intent.
        submit(webView, "login", "lena_bakes", "rye-bread");
        Intent next = AppTestSupport.awaitStarted(login);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself once it hands over to the main screen.
        assertTrue(login.isFinishing());
        assertEquals("lena_bakes", SessionManager.getInstance().getCurrentUser().userName);
        // the coin login succeeded (followUser clears the flag; only its success sets it again)
        assertTrue(AccountManager.canFollow);
        // The API client's own following call is used, with an empty second argument, and its
        // answer is read through await.
        StubApi.Result<ResponseFollowers> following = new StubApi.Result<>();
        InstagramClient.getInstance().following("1005", "", following);
        boolean follows = false;
        for (User user : following.await().item.users) {
            // String.valueOf turns the user's id into text so it compares with the settings' id;
            // |= keeps the flag true once any user matches.
            follows |= String.valueOf(user.userId).equals(official.officialAccountId);
        }
        assertTrue(follows);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTwoFactorAsksForTheCode() throws Exception {
        final LoginActivity login = AppTestSupport.launch();
        final WebView webView = (WebView) login.findViewById(R.id.webView);

        // A wrong password keeps the user on the login screen, and the page is polled until its
        // HTML contains the error element.
        submit(webView, "login", "maya.lens", "wrong");
        StubApi.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(webView).contains("class=\"error\"");
            }
        });
        assertFalse(login.isFinishing());

        // This account asks for a second factor: once the page shows the security-code prompt,
        // verify is called with the code and the login completes.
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
