// Stand-in: com.google.android.datatransport.cct.internal.BatchedLogRequest (datatransport is not served), only the members the code uses.
package k1;

/** The body of one upload: the log requests sent together. */
public final class BatchedLogRequest {
}
