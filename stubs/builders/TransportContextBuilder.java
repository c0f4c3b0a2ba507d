// Stand-in: com.google.android.datatransport.runtime.TransportContext.Builder (datatransport is not served), under its own name.
package builders;

import levels.Priority;

import transport.EventContext;

/** Builds a transport context. */
public class TransportContextBuilder {

    private String backendName;

    public Priority priority;

    public byte[] extras;

    public TransportContextBuilder setBackendName(String name) {
        this.backendName = name;
        return this;
    }

    public EventContext build() {
        // Builds even with a missing backend name or priority, which the library's build rejects
        // with IllegalStateException.
        return new EventContext(backendName, extras, priority);
    }
}
