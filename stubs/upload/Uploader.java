// Stand-in: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (datatransport is not served), under the name TaskDispatcher uses; instances are made as r1.j_2.
package upload;

/** Sends stored events; holds the event store and the store of client health metrics. */
public abstract class Uploader {

    public final s1.h eventStore;
    public final s1.h metricsStore;

    protected Uploader(s1.h eventStore, s1.h metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
