// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason (datatransport is not served), only the members the code uses.
package o1;

/** Why events were dropped, with the number stored in the log_event_dropped table. */
public enum c_2 {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    public final int number;

    c_2(int number) {
        this.number = number;
    }

    /** The reason stored under number, REASON_UNKNOWN for an unknown number. */
    public static c_2 forNumber(int number) {
        for (c_2 reason : values()) {
            if (reason.number == number) {
                return reason;
            }
        }
        return REASON_UNKNOWN;
    }
}
