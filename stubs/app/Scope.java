// Stand-in: com.google.firebase.concurrent.SequentialExecutor (Firebase is not served), under the name the code uses.
package app;

/** Runs the submitted tasks one after another. */
public abstract class Scope {

    /** Hands the next queued task on. */
    public abstract void scheduleNext();
}
