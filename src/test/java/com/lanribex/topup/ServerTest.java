/*
 * Base class for Robolectric tests that call a TopUpServer over HTTP. Each test gets a newly
 * started server with its address in a system property. The helpers run the main looper while
 * background requests complete.
 */
package com.lanribex.topup;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.android.volley.NetworkDispatcher;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.TopUpServer;

/** Tests of a job: the server stand-in runs in-process on a free port, fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected TopUpServer server;

    @Before
    public void startServer() throws Exception {
        server = TopUpServer.start(0);
        // The property is rewritten before every test because each new server reports its own
        // port.
        System.setProperty("topup.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** How many of Volley's network worker threads are running. */
    protected static long volleyWorkers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Runs the main looper until the condition holds, as Volley's answers arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before anything else, so one that already holds returns at
        // once; otherwise the test fails after about ten seconds of real time.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // The real sleep gives network threads time to answer, since idling the looper only
            // advances simulated time.
            Thread.sleep(20);
        }
    }
}
