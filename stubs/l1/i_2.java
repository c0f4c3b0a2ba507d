// Stand-in: com.google.android.datatransport.runtime.EventInternal (datatransport is not served), only the members the code uses; instances are made as transport.EventRecord.
package l1;

import events.EventBuilder;

import java.util.HashMap;
import java.util.Map;

/** One event waiting to be sent. */
public abstract class i_2 {

    /** transportName. */
    public final String a;

    /** code (may be null). */
    public final Integer b;

    /** encodedPayload. */
    public final l_2 c;

    /** eventMillis. */
    public final long d;

    /** uptimeMillis. */
    public final long e;

    /** autoMetadata. */
    public final Map<String, String> f;

    protected i_2(String transportName, Integer code, l_2 payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
    }

    /** A builder holding a copy of this event. */
    public EventBuilder toBuilder() {
        S0.D0_2 builder = new S0.D0_2();
        builder.transportName = a;
        builder.code = b;
        builder.encodedPayload = c;
        builder.eventMillis = d;
        builder.uptimeMillis = e;
        builder.autoMetadata = new HashMap<>(f);
        return builder;
    }
}
