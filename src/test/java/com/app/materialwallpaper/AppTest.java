/*
 * Gives every Robolectric test its own local API server for each test method: it is started before
 * the test and stopped after it, and base_url in the "settings" preferences points at it. waitFor
 * lets a test block on results that arrive from other threads.
 */
package com.app.materialwallpaper;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.fail;

/**
 * Each test runs behind the launcher's access check: the API stand-in is started on this machine
 * and the "settings" preference base_url points at it, as fetchConfig would store it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        // commit writes synchronously, so activities built later in the test read this address.
        settings().edit().putString("base_url", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static android.content.SharedPreferences settings() {
        return context().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Runs main-looper work until the condition holds; network and Glide answer from their own threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Fails the test after 10 s rather than letting it hang.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            // Runs whatever other threads have posted to the main thread so that the condition can
            // change; the 20 ms sleep gives those threads time to work.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
