// Stand-in: com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection (datatransport is not served), under the name the code uses.
package sync;

public interface GuardedAction {

    /** Runs under the guard and returns its result. */
    Object execute();
}
