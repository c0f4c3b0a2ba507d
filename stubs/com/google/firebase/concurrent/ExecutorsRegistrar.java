// Stand-in: com.google.firebase.concurrent.ExecutorsRegistrar (Firebase is not served); only the lazy executors the code reads.
package com.google.firebase.concurrent;

import android.os.Process;
import android.os.StrictMode;

import app.providers.Lazy;

import concurrent.ThreadConfig;

import java.util.concurrent.Executors;

/** The shared Firebase executors, each made on first use. The code reads them as ScheduledExecutorService. */
public final class ExecutorsRegistrar {

    /** Background executor: four threads at background priority. */
    public static final Lazy a = new Lazy(() -> Executors.newScheduledThreadPool(4,
            new ThreadConfig("Firebase Background", Process.THREAD_PRIORITY_BACKGROUND,
                    new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build())));

    /** Lightweight executor: one thread per processor (at least two) at default priority. */
    public static final Lazy b = new Lazy(() -> Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            new ThreadConfig("Firebase Lite", Process.THREAD_PRIORITY_DEFAULT,
                    new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())));

    /** Blocking executor: for blocking I/O, below background priority. */
    public static final Lazy c = new Lazy(() -> Executors.newScheduledThreadPool(
            Math.max(4, 2 * Runtime.getRuntime().availableProcessors()),
            new ThreadConfig("Firebase Blocking",
                    Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE, null)));

    private ExecutorsRegistrar() {
    }
}
