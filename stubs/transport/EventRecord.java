// Stand-in: com.google.android.datatransport.runtime.EventInternal (datatransport is not served), under the name TaskDispatcher uses; the same event as l1.i_2.
package transport;

import java.util.Map;

public final class EventRecord extends l1.i_2 {

    public EventRecord(String transportName, Integer code, l1.l_2 payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        super(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
