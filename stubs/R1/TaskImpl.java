// Stand-in: GMS Tasks' Task implementation (com.google.android.gms.tasks.zzw, not served), named TaskImpl beside tasks.Task.
package R1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import tasks.OnCompleteListener;
import tasks.Task;

/** The fields keep the names the code reads; they are guarded by lock. */
public class TaskImpl extends Task {

    /** The lock. */
    public final Object lock = new Object();

    /** Complete. */
    public boolean complete;

    /** Canceled. */
    public boolean canceled;

    /** The result. */
    public Object result;

    /** The failure. */
    public Exception exception;

    private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        // Before completion this returns null, where the library throws IllegalStateException;
        // canceled is never set here, so no CancellationException is thrown either.
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Task addOnCompleteListener(OnCompleteListener listener) {
        boolean complete;
        synchronized (lock) {
            complete = this.complete;
            if (!complete) {
                listeners.add(listener);
            }
        }
        if (complete) {
            notify(listener);
        }
        return this;
    }

    /** setResult(result). */
    public void setResult(Object result) {
        // A second completion is ignored here, where the library's setResult and setException
        // throw IllegalStateException.
        trySetResult(result);
    }

    /** trySetResult(result): false if the task is already complete. */
    public boolean trySetResult(Object result) {
        return complete(result, null);
    }

    /** setException(exception). */
    public void setException(Exception exception) {
        complete(null, exception);
    }

    private boolean complete(Object result, Exception failure) {
        ArrayList<OnCompleteListener> waiting;
        synchronized (lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : waiting) {
            notify(listener);
        }
        return true;
    }

    /** Listeners run on the main thread. */
    private void notify(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
