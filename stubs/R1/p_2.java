// Stand-in: GMS Tasks' Task implementation (com.google.android.gms.tasks.zzw, not served), under the name the code uses.
package R1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import tasks.TokenListener;
import tasks.TokenResult;

/** The fields keep the names the code reads; they are guarded by a. */
public class p_2 extends TokenResult {

    /** The lock. */
    public final Object a = new Object();

    /** Complete. */
    public boolean c;

    /** Canceled. */
    public boolean d;

    /** The result. */
    public Object e;

    /** The failure. */
    public Exception f;

    private final ArrayList<TokenListener> listeners = new ArrayList<>();

    @Override
    public boolean isSuccessful() {
        synchronized (a) {
            return c && !d && f == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (d) {
                throw new CancellationException("Task is already canceled.");
            }
            if (f != null) {
                throw new g(f);
            }
            return e;
        }
    }

    @Override
    public TokenResult addOnCompleteListener(TokenListener listener) {
        boolean complete;
        synchronized (a) {
            complete = c;
            if (!complete) {
                listeners.add(listener);
            }
        }
        if (complete) {
            notify(listener);
        }
        return this;
    }

    /** setResult(result): throws if the task is already complete. */
    public void setResult(Object result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** trySetResult(result): false if the task is already complete. */
    public boolean trySetResult(Object result) {
        synchronized (a) {
            if (c) {
                return false;
            }
            c = true;
            e = result;
        }
        flush();
        return true;
    }

    /** setException(exception): throws if the task is already complete. */
    public void setException(Exception exception) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            f = exception;
        }
        flush();
    }

    private void flush() {
        ArrayList<TokenListener> waiting;
        synchronized (a) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TokenListener listener : waiting) {
            notify(listener);
        }
    }

    /** As GMS Tasks does by default, listeners run on the main thread. */
    private void notify(TokenListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
