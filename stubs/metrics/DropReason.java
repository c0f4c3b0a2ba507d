// Stand-in: com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason (datatransport is not served), under the name TaskDispatcher uses; only the constant it reads (o1.c_2 has them all).
package metrics;

public enum DropReason {
    INVALID_PAYLOD
}
