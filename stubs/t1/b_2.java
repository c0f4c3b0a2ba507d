// Stand-in: com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection (datatransport is not served), under the name the code uses.
package t1;

/** Work that runs while the event store is held. */
public interface b_2 {

    /** execute(): runs the work and returns its result. */
    Object execute();
}
