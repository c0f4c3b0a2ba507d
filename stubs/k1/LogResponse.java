// Stand-in: com.google.android.datatransport.cct.internal.LogResponse (datatransport is not served), only the members the code uses.
package k1;

import java.io.Reader;

/** The server's answer to an upload. */
public final class LogResponse {

    /** nextRequestWaitMillis. */
    public long nextRequestWaitMillis;

    /** fromJson(reader); no upload backend is served here. */
    public static LogResponse fromJson(Reader reader) {
        // Always throws; the library parses the JSON.
        throw new UnsupportedOperationException();
    }
}
