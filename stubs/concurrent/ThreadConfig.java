// Stand-in: com.google.firebase.concurrent.CustomThreadFactory (Firebase is not served), under the name the code uses.
package concurrent;

import android.os.Process;
import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Names its threads and runs each one at the given priority and StrictMode thread policy. */
public final class ThreadConfig implements ThreadFactory {

    private static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();

    private final AtomicLong threadCount = new AtomicLong();
    private final String namePrefix;

    /** The android.os.Process thread priority. */
    public final int priority;

    /** Applied to each thread when not null. */
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = DEFAULT.newThread(() -> {
            Process.setThreadPriority(priority);
            if (threadPolicy != null) {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
        });
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return thread;
    }
}
