/*
 * Lets Robolectric tests share one HTTP server seeded from a JSON file and point the client at it
 * through the tracker.api.url property. A test class calls startServer once, then restartApp
 * before each case. Each case passes a Result to a client call and blocks on await, which pumps
 * the main looper until a callback lands.
 */
package com.prilanor;

import android.os.Looper;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.http.ApiHttpClient;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import stubserver.api.ApiStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stand-in API server per Robolectric sandbox (its URL in tracker.api.url
 * before the client starts), an app "restart" that drops the client's in-memory singletons, and a
 * callback that the test waits on while the main looper runs.
 */
public final class StubApi {

    public static ApiStubServer server;

    /** Call from @BeforeClass, before the client is started. */
    public static void startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port. The seed path is relative to the working
            // directory.
            server = ApiStubServer.start(0, Paths.get("stubs/api-seed.json"));
        }
        // The property is written on every call, including when an earlier class already started
        // the server.
        System.setProperty("tracker.api.url", server.url());
    }

    /** Starts the client as a new process of the app would, from what it stored on disk. */
    public static InstagramClient restartApp() throws Exception {
        // Nulling these static fields makes init build the client, session and cookie jar again,
        // starting only from stored data.
        clear(InstagramClient.class, "instance");
        clear(SessionManager.class, "instance");
        clear(ApiHttpClient.class, "client");
        clear(ApiHttpClient.class, "cookieJar");
        InstagramClient.init(RuntimeEnvironment.getApplication(), false);
        return InstagramClient.getInstance();
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target works only because these fields are static. A renamed field makes
        // getDeclaredField throw, which fails the test.
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Between checks, the main looper runs its queued work and the thread sleeps 5 ms so
            // network threads can post their results. The deadline is tested only after a failed
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public static class Result<T> implements ResponseCallback<T> {
        public T item;
        public Error error;
        /**
         * Volatile so the polling loop sees the flag. item and error are written before it, so
         * they are visible once done reads true.
         */
        volatile boolean done;

        @Override
        public void onSuccess(T item, RequestHandle handle) {
            this.item = item;
            done = true;
        }

        @Override
        public void onFailure(Error error, RequestHandle handle) {
            this.error = error;
            done = true;
        }

        public Result<T> await() throws Exception {
            idleUntil(new java.util.concurrent.Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return done;
                }
            });
            return this;
        }
    }
}
