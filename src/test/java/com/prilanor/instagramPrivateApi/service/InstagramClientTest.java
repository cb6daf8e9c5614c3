/*
 * Exercises InstagramClient end to end against the seeded test server: login, two-factor login,
 * profile lookups, paged follower, feed and comment lists, follow changes, logout and expired
 * sessions. The server is started once per class and keeps its state between tests. setUp restarts
 * the client, so each case begins from stored data only. Every call passes a Result and blocks in
 * await, so assertions read item on success or error on failure.
 */
package com.prilanor.instagramPrivateApi.service;

import android.app.Application;

import com.prilanor.StubApi;
import com.prilanor.StubApi.Result;
import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseComments;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFeeds;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollow;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollowers;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLikes;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLogout;
import com.prilanor.instagramPrivateApi.Module.response.ResponseMediaInfo;
import com.prilanor.instagramPrivateApi.Module.response.ResponseTimeline;
import com.prilanor.instagramPrivateApi.Module.response.ResponseTwoFactorLogin;
import com.prilanor.instagramPrivateApi.Module.response.ResponseUser;
import com.prilanor.instagramPrivateApi.http.ApiHttpClient;
import com.prilanor.instagramPrivateApi.network.CallbackDispatcher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import okhttp3.Cookie;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstagramClientTest {

    private InstagramClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        StubApi.startServer();
    }

    @Before
    public void setUp() throws Exception {
        client = StubApi.restartApp();
    }

    /**
     * Returns the logged-in user, or null when the server refused the login.
     */
    private LoggedInUser login(String username, String password) throws Exception {
        Result<LoggedInUser> r = new Result<>();
        client.login(username, password, r);
        return r.await().item;
    }

    private static List<String> names(List<User> users) {
        List<String> names = new ArrayList<>();
        for (User u : users) names.add(u.userName);
        return names;
    }

    /**
     * Lists the names of the cookies currently held by the shared cookie jar; used to prove that
     * logout emptied it.
     */
    private static List<String> cookieNames() {
        List<String> names = new ArrayList<>();
        for (Cookie c : ApiHttpClient.getCookieJar().getCookieManager().getCookies()) names.add(c.name());
        return names;
    }

    @Test
    public void loginStoresSessionThatSurvivesRestart() throws Exception {
        LoggedInUser in = login("maya.lens", "sunrise-42");
        assertEquals(1001, in.user.userId);
        assertEquals("1001", in.credential.uid);
        // The stored credential carries the raw cookie string, and its csrftoken must match the
        // csrftoken cookie inside that string.
        assertTrue(in.credential.cookie.contains("sessionid="));
        assertTrue(in.credential.cookie.contains("csrftoken=" + in.credential.csrftoken));

        // Restarting drops every in-memory singleton, so the user and credential checked below can
        // only come from what login stored.
        client = StubApi.restartApp();
        assertEquals("maya.lens", SessionManager.getInstance().getCurrentUser().userName);
        assertEquals(in.credential.csrftoken, SessionManager.getInstance().getCredential().csrftoken);
        // The restored cookies are accepted by the server.
        Result<ResponseUser> info = new Result<>();
        client.userInfo("1001", info);
        assertEquals("maya.lens", info.await().item.user.userName);
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        Result<LoggedInUser> r = new Result<>();
        // The password differs from the seeded one, so the server answers 400 with its own message
        // and no session is stored.
        client.login("maya.lens", "sunset-42", r);
        r.await();
        assertNull(r.item);
        assertEquals(400, r.error.code);
        assertEquals("The password you entered is incorrect. Please try again.", r.error.message);
        assertNull(SessionManager.getInstance().getCurrentUser());
    }

    @Test
    public void twoFactorAccountLogsInWithTheCode() throws Exception {
        Result<LoggedInUser> first = new Result<>();
        client.login("theo_builds", "hammer-7", first);
        // A two-factor account fails the first login. The challenge rides in the error's
        // baseResponse, carrying a masked phone number and the identifier that the code step
        // needs.
        ResponseTwoFactorLogin challenge = (ResponseTwoFactorLogin) first.await().error.baseResponse;
        assertTrue(challenge.isNeedTwoFactor());
        assertEquals("+** *** *** 18", challenge.twoFactorInfo.obfuscatedPhoneNumber);
        String identifier = challenge.twoFactorInfo.twoFactorIdentifier;

        // A wrong code is refused, yet the same identifier still works for the right code below.
        Result<LoggedInUser> wrong = new Result<>();
        client.twoFactorLogin("000000", "theo_builds", identifier, wrong);
        assertEquals("Please check the security code sent you and try again.", wrong.await().error.message);
        assertNull(SessionManager.getInstance().getCurrentUser());

        Result<LoggedInUser> right = new Result<>();
        client.twoFactorLogin("604218", "theo_builds", identifier, right);
        assertEquals(1002, right.await().item.user.userId);
        assertEquals(1002, SessionManager.getInstance().getCurrentUser().userId);
    }

    @Test
    public void userInfoGivesCountsAndPicture() throws Exception {
        login("maya.lens", "sunrise-42");
        Result<ResponseUser> r = new Result<>();
        client.userInfo("1001", r);
        User user = r.await().item.user;
        // The seed gives maya.lens 5 followers, 4 followings and 4 posts. The tests below page
        // through the same totals: followers 3 + 2, following 4 in all, and feed 3 + 1.
        assertEquals(5, user.followerCount);
        assertEquals(4, user.followingCount);
        assertEquals(4, user.mediaCount);
        assertFalse(user.isPrivate);
        // Picture URLs start with the test server's base URL.
        assertTrue(user.getProfileUrl().startsWith(StubApi.server.url()));

        Result<ResponseUser> other = new Result<>();
        // User 1003 is private, and its info is still returned to a logged-in viewer.
        client.userInfo("1003", other);
        assertTrue(other.await().item.user.isPrivate);
    }

    @Test
    public void followersPageByNextMaxIdAndFollowingWhileBigList() throws Exception {
        login("maya.lens", "sunrise-42");
        Result<ResponseFollowers> p1 = new Result<>();
        // A null cursor asks for the first page, and the last page returns a null nextMaxId. Five
        // distinct names across both pages show that the pages do not overlap.
        client.followers("1001", null, p1);
        assertEquals(3, p1.await().item.users.size());
        Result<ResponseFollowers> p2 = new Result<>();
        client.followers("1001", p1.item.nextMaxId, p2);
        assertEquals(2, p2.await().item.users.size());
        assertNull(p2.item.nextMaxId);
        List<String> all = names(p1.item.users);
        all.addAll(names(p2.item.users));
        assertEquals(5, new java.util.HashSet<>(all).size());

        Result<ResponseFollowers> f1 = new Result<>();
        // Following starts from an empty cursor instead of null. bigList stays true while a
        // further page exists and is false on the last one.
        client.following("1001", "", f1);
        assertTrue(f1.await().item.bigList);
        Result<ResponseFollowers> f2 = new Result<>();
        client.following("1001", f1.item.nextMaxId, f2);
        assertFalse(f2.await().item.bigList);
        assertEquals(4, f1.item.users.size() + f2.item.users.size());
    }

    @Test
    public void userFeedPagesNewestFirst() throws Exception {
        login("maya.lens", "sunrise-42");
        Result<ResponseFeeds> p1 = new Result<>();
        client.userFeed("1001", null, p1);
        ResponseFeeds page = p1.await().item;
        assertEquals(3, page.items.size());
        assertEquals("2004", page.items.get(0).pk);
        // Items come newest first, with 2004 on top. moreAvailable together with nextMaxId gives
        // the second request its starting point.
        assertTrue(page.moreAvailable);
        assertEquals("2002_1001", page.nextMaxId);
        assertEquals(2, page.items.get(2).mediaType);
        assertEquals(240, page.items.get(2).viewCount);
        assertTrue(page.items.get(0).imageVersions2.getThumbnailResolutionPhoto().url.endsWith("2004_150.jpg"));

        Result<ResponseFeeds> p2 = new Result<>();
        client.userFeed("1001", page.nextMaxId, p2);
        // The second page holds the one remaining post, making 4 in all, and clears moreAvailable.
        assertEquals(1, p2.await().item.items.size());
        assertEquals(3, p2.item.items.get(0).likeCount);
        assertFalse(p2.item.moreAvailable);
    }

    @Test
    public void pagedResponsesReadMoreAvailable() {
        // Parses JSON directly without the server, checking that both types map more_available
        // onto moreAvailable.
        assertTrue(new Gson().fromJson("{\"more_available\":true}", ResponseMediaInfo.class).moreAvailable);
        assertTrue(new Gson().fromJson("{\"more_available\":true}", ResponseTimeline.class).moreAvailable);
    }

    @Test
    public void emptyErrorBodyStillReportsTheFailure() {
        Result<Object> r = new Result<>();
        // handleResponse reports synchronously, so r is filled without await. A 500 with an empty
        // body still reaches onFailure, with code 500 and an empty message.
        CallbackDispatcher.handleResponse(null, Response.error(500, ResponseBody.create(null, "")), r, null, null, null);
        assertEquals(500, r.error.code);
        assertEquals("", r.error.message);
    }

    @Test
    public void likersAndCommentsOfAPost() throws Exception {
        login("maya.lens", "sunrise-42");
        Result<ResponseLikes> likes = new Result<>();
        client.likers("2001", likes);
        // Likers are compared as an ordered list, so they must come back in the server's order.
        assertEquals(java.util.Arrays.asList("theo_builds", "ines.paints", "kofi.runs"), names(likes.await().item.users));

        Result<ResponseComments> c1 = new Result<>();
        client.comments("2001", null, c1);
        // Comments page the same way as followers: hasMoreComments marks a further page, which is
        // reached with nextMaxId.
        assertTrue(c1.await().item.hasMoreComments);
        assertEquals(3, c1.item.comments.size());
        Result<ResponseComments> c2 = new Result<>();
        client.comments("2001", c1.item.nextMaxId, c2);
        assertFalse(c2.await().item.hasMoreComments);
        assertEquals("Beautiful colours", c2.item.comments.get(0).text);
        // Each comment carries its author's id and a nested user object, and both are checked.
        assertEquals(1002, c2.item.comments.get(0).userId);
        assertEquals("theo_builds", c2.item.comments.get(0).user.userName);
    }

    @Test
    public void followAndUnfollowChangeTheGraph() throws Exception {
        // Logged in as kofi.runs, following 1005 raises its follower count from 1 to 2, and
        // unfollowing drops it back to 1. This leaves the shared server as it was for later tests.
        login("kofi.runs", "tempo-10k");
        Result<ResponseFollow> follow = new Result<>();
        client.follow("1005", follow);
        assertTrue(follow.await().item.followData.following);
        assertEquals(2, followerCount("1005"));

        Result<ResponseFollow> unfollow = new Result<>();
        client.unfollow("1005", unfollow);
        assertFalse(unfollow.await().item.followData.following);
        assertEquals(1, followerCount("1005"));
    }

    /**
     * Reads the follower count fresh from the server for the given user.
     */
    private int followerCount(String userId) throws Exception {
        Result<ResponseUser> r = new Result<>();
        client.userInfo(userId, r);
        return r.await().item.user.followerCount;
    }

    @Test
    public void logoutClearsSessionAndCookies() throws Exception {
        login("maya.lens", "sunrise-42");
        Result<ResponseLogout> r = new Result<>();
        client.logout(r);
        // Logout clears the session and the cookie jar at once, before any restart.
        assertTrue(r.await().item.isOk());
        assertNull(SessionManager.getInstance().getCurrentUser());
        assertTrue(cookieNames().isEmpty());

        // After a restart nothing is restored. ApiHttpClient.setCookie("maya.lens") still leaves
        // the jar empty, so no stored cookies survived logout.
        client = StubApi.restartApp();
        assertNull(SessionManager.getInstance().getCurrentUser());
        ApiHttpClient.setCookie("maya.lens");
        assertTrue(cookieNames().isEmpty());
    }

    @Test
    public void expiredSessionLogsOutTheSameWay() throws Exception {
        login("maya.lens", "sunrise-42");
        // Expiring sessions on the server makes the next request fail as login-required. The
        // client then clears the user, the user key and the cookies, just as logout does.
        StubApi.server.expireSessions();
        Result<ResponseUser> r = new Result<>();
        client.userInfo("1001", r);
        assertTrue(r.await().error.isLoginRequired());
        assertNull(SessionManager.getInstance().getCurrentUser());
        assertEquals("", SessionManager.getInstance().getCurrentUserKey());
        ApiHttpClient.setCookie("maya.lens");
        assertTrue(cookieNames().isEmpty());
        assertNotNull(r.error.message);
    }
}
