// Stand-in: com.google.android.datatransport.runtime.EventInternal (datatransport is not served), only the members the code uses.
package transport;

import events.EventBuilder;

import java.util.HashMap;
import java.util.Map;

/** One event waiting to be sent. */
public final class EventRecord {

    public final String transportName;

    /** May be null. */
    public final Integer code;

    public final l1.EncodedPayload encodedPayload;

    public final long eventMillis;

    public final long uptimeMillis;

    public final Map<String, String> autoMetadata;

    /**
     * No null checks on transportName, encodedPayload or autoMetadata, unlike the library's
     * generated class, and a null autoMetadata makes toBuilder throw.
     */
    public EventRecord(String transportName, Integer code, l1.EncodedPayload encodedPayload, long eventMillis, long uptimeMillis,
            Map<String, String> autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /** A builder holding a copy of this event. */
    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.transportName = transportName;
        builder.code = code;
        builder.encodedPayload = encodedPayload;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.autoMetadata = new HashMap<>(autoMetadata);
        return builder;
    }
}
