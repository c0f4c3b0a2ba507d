// Stand-in: com.google.android.datatransport.runtime.AutoValue_EventInternal.Builder (datatransport is not served), only the members the code uses.
package events;

import java.util.Map;

import transport.EventRecord;

/** The event builder, its fields written directly. */
public final class EventBuilder {

    public String transportName;

    public Integer code;

    public l1.EncodedPayload encodedPayload;

    public Long eventMillis;

    public Long uptimeMillis;

    public Map<String, String> autoMetadata;

    public EventBuilder addMetadata(String name, String value) {
        autoMetadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        // Unset fields pass through; the AutoValue builder throws IllegalStateException for a
        // missing required one.
        return new EventRecord(transportName, code, encodedPayload, eventMillis, uptimeMillis, autoMetadata);
    }
}
