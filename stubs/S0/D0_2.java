// Stand-in: com.google.android.datatransport.runtime.AutoValue_EventInternal.Builder (datatransport is not served), only the members the code uses.
package S0;

import events.EventBuilder;

import java.util.Map;

import transport.EventRecord;

/** The event builder, its fields written directly. */
public final class D0_2 extends EventBuilder {

    /** transportName. */
    public String transportName;

    /** code. */
    public Integer code;

    /** encodedPayload. */
    public l1.l_2 encodedPayload;

    /** eventMillis. */
    public Long eventMillis;

    /** uptimeMillis. */
    public Long uptimeMillis;

    /** autoMetadata. */
    public Map<String, String> autoMetadata;

    @Override
    protected Map<String, String> metadata() {
        return autoMetadata;
    }

    @Override
    public EventRecord build() {
        return new EventRecord(transportName, code, encodedPayload, eventMillis, uptimeMillis, autoMetadata);
    }
}
