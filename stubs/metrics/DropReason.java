// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason (datatransport is not served), under the name the code uses.
package metrics;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
