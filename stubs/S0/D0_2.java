// Stand-in: com.google.android.datatransport.runtime.AutoValue_EventInternal.Builder (datatransport is not served), only the members the code uses.
package S0;

import events.EventBuilder;

import java.util.Map;

import transport.EventRecord;

/** The event builder, its fields written directly. */
public final class D0_2 extends EventBuilder {

    /** transportName. */
    public String a;

    /** code. */
    public Integer b;

    /** encodedPayload. */
    public l1.l_2 c;

    /** eventMillis. */
    public Long d_2;

    /** uptimeMillis. */
    public Long e;

    /** autoMetadata. */
    public Map<String, String> f;

    @Override
    protected Map<String, String> metadata() {
        return f;
    }

    /** build(). */
    public EventRecord d() {
        return new EventRecord(a, b, c, d_2, e, f);
    }

    @Override
    public EventRecord build() {
        return d();
    }
}
