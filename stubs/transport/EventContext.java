// Stand-in: com.google.android.datatransport.runtime.TransportContext (datatransport is not served), only the members the code uses.
package transport;

import builders.TransportContextBuilder;

import levels.Priority;

/** Where a group of events goes: a backend, a priority and optional extra bytes. */
public final class EventContext {

    public final String backendName;

    /** May be null. */
    public final byte[] extras;

    public final Priority priority;

    /**
     * Takes null backendName or priority without a check, unlike the library.
     */
    public EventContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
