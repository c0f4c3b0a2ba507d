// Stand-in: com.google.android.datatransport.runtime.TransportContext (datatransport is not served), under the name TaskDispatcher uses; the same context as l1.j_2.
package transport;

import builders.ClipDataCompat;

import levels.Priority;

/** A transport context with readable field names. */
public final class EventContext extends l1.j_2 {

    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventContext(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static ClipDataCompat builder() {
        return new ClipDataCompat();
    }
}
