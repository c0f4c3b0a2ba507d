// Stand-in: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (datatransport is not served), under the name the code uses.
package upload;

/** Sends stored events; holds the event store and the store of client health metrics. */
public abstract class Uploader {

    /**
     * Sends nothing here, unlike the library's Uploader.
     */
    public store.EventStore eventStore;
    public store.EventStore clientHealthMetricsStore;
}
