// Stand-in: com.google.android.datatransport.runtime.scheduling.DefaultScheduler (datatransport is not served), only the members the code uses.
package q1;

/** Stores each event, then asks the work scheduler to send its context. */
public final class DefaultScheduler {

    /** Plans the upload of a context's events. */
    public interface WorkScheduler {

        /** schedule(context, attemptNumber, force). */
        void schedule(transport.EventContext context, int attemptNumber, boolean force);
    }

    /** workScheduler. */
    public WorkScheduler workScheduler;

    /** eventStore. */
    public store.EventStore eventStore;
}
