// Stand-in: com.google.firebase.concurrent.ExecutorsRegistrar (Firebase is not served); only the lazy executors the code reads.
package com.google.firebase.concurrent;

import app.providers.Lazy;

/** The shared Firebase executors; none are made here. */
public final class ExecutorsRegistrar {

    /**
     * These stay null, where the library sets each to a Lazy executor.
     */
    public static Lazy BG_EXECUTOR;

    public static Lazy LITE_EXECUTOR;

    public static Lazy BLOCKING_EXECUTOR;
}
