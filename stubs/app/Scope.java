// Stand-in: com.google.firebase.concurrent.SequentialExecutor (Firebase is not served), under the name the code uses.
package app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the submitted tasks one after another on the delegate executor. */
public final class Scope implements Executor {

    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private Runnable active;

    public Scope(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.offer(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    /** Hands the next queued task to the delegate, if there is one. */
    public synchronized void scheduleNext() {
        active = queue.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
