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
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public EventContext build() {
        String missing = "";
        if (backendName == null) {
            missing += " backendName";
        }
        if (priority == null) {
            missing += " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new EventContext(backendName, extras, priority);
    }
}
