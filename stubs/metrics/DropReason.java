// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason (datatransport is not served), under the name TaskDispatcher uses; same constants as o1.c_2.
package metrics;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR;

    /** The same reason under the name the event store takes. */
    public o1.c_2 reason() {
        return o1.c_2.valueOf(name());
    }
}
