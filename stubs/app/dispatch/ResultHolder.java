// Stand-in: a Firebase-internal holder of one result (Firebase is not served), under the name the code uses.
package app.dispatch;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder {

    /** The last value stored, null until one is. */
    public AtomicReference result;
}
