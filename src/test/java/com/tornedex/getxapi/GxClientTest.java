/*
 * Tests GxClient's own rules against a CoinStubServer: which login answers keep a credential, that
 * rewards and coin packs are credited only once, how cookies persist, and how failures reach the
 * callback. startServerAndClient is shared with AccountManagerTest. Each test gets a new server
 * and resets the client singletons so that they are rebuilt against it. Result records one
 * callback. awaitAnswer idles the main looper until Result is marked done.
 */
package com.tornedex.getxapi;

import android.app.Application;
import android.os.Looper;

import com.prilanor.instagramPrivateApi.signing.HmacSigner;
import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.http.cookie.PersistentCookieJar;
import com.tornedex.getxapi.http.cookie.SerializableCookie;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxReceipt;
import com.tornedex.getxapi.models.GxResourceUser;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.getxapi.models.b.EmptyResponse;
import com.tornedex.getxapi.models.b.UserDataResponse;
import com.tornedex.getxapi.models.b.UserInfoResponse;
import com.tornedex.getxapi.models.b.UserResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import stubserver.coin.CoinStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin client's rules against the stand-in coin server: the login's meta.code check, rewards and
 * coin packs credited once, and how failures reach the callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GxClientTest {
    private CoinStubServer server;
    private GxClient client;

    /** Starts the stand-in server and a fresh client (and its singletons) pointed at it. */
    public static CoinStubServer startServerAndClient() throws Exception {
        // Port 0 lets the system choose a free port. The chosen address is then read back through
        // server.url().
        CoinStubServer server = CoinStubServer.start(0, Paths.get("stubs/coin-seed.json"));
        // The signing key is set before the client is configured.
        HmacSigner.secretKey = "test-key";
        // Each listed class must declare a static field named instance. Setting it to null makes
        // the next getInstance build a new object against this server.
        for (Class<?> type : new Class<?>[]{GxClient.class, CoinPolicy.class, TaskRecordManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Called after the reset, so the client built by the next getInstance uses this server's
        // URL.
        GxClient.configure(server.url(), "test", false);
        return server;
    }

    /** Runs the main looper until the client has answered. */
    public static void awaitAnswer(Result<?> result) throws InterruptedException {
        // Same polling as Listener.await: up to 20 seconds, idling the main looper and sleeping 5
        // ms each round.
        long end = System.currentTimeMillis() + 20000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer", result.done);
    }

    /**
     * done is set by either callback, and only value or error is filled, never both. It is not
     * reset, so each request needs a new Result.
     */
    public static class Result<T> implements ResultCallback<T> {
        public T value;
        public GxError error;
        public boolean done;

        @Override
        public void onSuccess(T value, ApiHolderBase handle) {
            this.value = value;
            done = true;
        }

        @Override
        public void onFailure(GxError error, ApiHolderBase handle) {
            this.error = error;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = startServerAndClient();
        client = GxClient.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Uses the same id as user and master. isPrivate decides how the server answers. A private
     * login must still arrive without a transport error.
     */
    private void login(String userId, boolean isPrivate) throws InterruptedException {
        GxUserBrief brief = new GxUserBrief();
        brief.userId = userId;
        brief.masterId = userId;
        brief.username = "demo";
        brief.isPrivate = isPrivate;
        Result<EmptyResponse> result = new Result<>();
        client.login(userId, "demo", brief, result);
        awaitAnswer(result);
        assertNull(result.error);
    }

    private GxOffer offer(String offerId, String way) {
        GxOffer offer = new GxOffer();
        offer.offerId = offerId;
        offer.way = way;
        return offer;
    }

    @Test
    public void loginKeepsTheCredentialOnlyWhenMetaCodeIs200() throws Exception {
        // A private account is answered 200 with the refusal in meta: nothing is kept.
        login("1001", true);
        // For a private account the server answers successfully but refuses in meta, so masterId
        // stays null. With no credential, completeOffer returns null and sends nothing.
        assertNull(client.userCredential.masterId);
        assertNull(client.completeOffer(offer("follow_100", "coin"), new GxResourceUser(), null, new Result<UserResponse>()));

        login("1001", false);
        assertEquals("1001", client.userCredential.masterId);
        // Once masterId is set, the credential is written to shared preferences as JSON containing
        // master_id.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("GETX_UserCredential", 0)
                .getString("GETX_UserCredential_KEY", "").contains("\"master_id\":\"1001\""));
    }

    @Test
    public void aTaskRewardAndACoinPackAreCreditedOnce() throws Exception {
        login("1001", false);
        GxTask task = new GxTask();
        task.taskId = "install_notes";
        Result<UserDataResponse> first = new Result<>();
        client.actOnTask(task, new GxResourceUser(), first);
        awaitAnswer(first);
        // The task pays 30, taking 500 to 530. Repeating the same task is answered with 409 and no
        // further credit.
        assertEquals(530, first.value.user.coins);
        Result<UserDataResponse> again = new Result<>();
        client.actOnTask(task, new GxResourceUser(), again);
        awaitAnswer(again);
        assertEquals(409, again.error.code);

        GxOffer pack = offer("coins_1000", "iap");
        // A null return means the request was refused before being sent.
        assertNull("an IAP offer needs a receipt", client.completeOffer(pack, new GxResourceUser(), null, new Result<UserResponse>()));
        GxReceipt receipt = new GxReceipt();
        receipt.orderId = "GPA.1";
        receipt.productId = "coins_1000";
        // The same receipt is sent twice. Both answers show 1530 (530 + 1000), so the order is
        // credited only once.
        for (int i = 0; i < 2; i++) {
            Result<UserResponse> bought = new Result<>();
            client.completeOffer(pack, new GxResourceUser(), receipt, bought);
            awaitAnswer(bought);
            assertEquals(1530, bought.value.user.coins);
        }
    }

    @Test
    public void cookiesSurviveARestartUntilTheServerExpiresThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpUrl url = HttpUrl.parse(server.url());
        // A cookie with a one-hour Max-Age is read back by a new jar with the same name, so it was
        // kept in storage and not only in memory.
        new PersistentCookieJar(app, "test").saveFromResponse(url, Arrays.asList(Cookie.parse(url, "sid=1; Max-Age=3600")));
        PersistentCookieJar restarted = new PersistentCookieJar(app, "test");
        assertEquals("sid", restarted.loadForRequest(url).get(0).name());

        // Max-Age=0 expires the cookie. It is removed from this jar and also from a jar built
        // afresh.
        restarted.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "sid=1; Max-Age=0")));
        assertTrue(restarted.loadForRequest(url).isEmpty());
        assertTrue(new PersistentCookieJar(app, "test").loadForRequest(url).isEmpty());

        // a session cookie stays one when it is read back
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // A cookie with no Max-Age or Expires is a session cookie. Java serialization keeps
        // persistent() false on the copy read back.
        out.writeObject(new SerializableCookie(Cookie.parse(url, "sid=2")));
        out.flush();
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertFalse(((SerializableCookie) back).getCookie().persistent());
    }

    @Test
    public void failuresReachTheCallbackAsGxError() throws Exception {
        login("1001", false);
        // Short of coins: the HTTP status and the server's message.
        Result<UserResponse> spent = new Result<>();
        // The first purchase is allowed to succeed without checks. The repeat is refused with HTTP
        // 402 and the server's own message.
        client.completeOffer(offer("whoview_top200", "coin"), new GxResourceUser(), null, spent);
        awaitAnswer(spent);
        Result<UserResponse> refused = new Result<>();
        client.completeOffer(offer("whoview_top200", "coin"), new GxResourceUser(), null, refused);
        awaitAnswer(refused);
        assertEquals(402, refused.error.code);
        assertEquals("Not enough coins", refused.error.message);

        // With the server stopped there is no HTTP status, so the failure reaches the callback as
        // code -1.
        server.stop();
        Result<UserInfoResponse> unreachable = new Result<>();
        client.getUserInfo("1001", unreachable);
        awaitAnswer(unreachable);
        assertEquals(-1, unreachable.error.code);
    }
}
