// Stand-in: com.google.android.datatransport.runtime.TransportContext.Builder (datatransport is not served), under the name TaskDispatcher uses.
package builders;

import levels.Priority;

import transport.EventContext;

/** Builds a transport context. */
public class ClipDataCompat {

    private String backendName;

    public Priority priority;

    public byte[] extras;

    public ClipDataCompat setBackendName(String name) {
        this.backendName = name;
        return this;
    }

    public EventContext build() {
        return new EventContext(backendName, extras, priority);
    }
}
