// Stand-in: com.google.firebase.concurrent.CustomThreadFactory (Firebase is not served), under the name the code uses.
package concurrent;

import android.os.StrictMode;

/** The priority and StrictMode thread policy a thread runs under. */
public final class ThreadConfig {

    /** The android.os.Process thread priority. */
    public int priority;

    /** Applied to each thread when not null. */
    public StrictMode.ThreadPolicy threadPolicy;
}
