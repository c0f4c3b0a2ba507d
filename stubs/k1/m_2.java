// Stand-in: com.google.android.datatransport.cct.internal.LogResponse (datatransport is not served), only the members the code uses.
package k1;

import java.io.Reader;

/** The server's answer to an upload. */
public final class m_2 {

    /** nextRequestWaitMillis. */
    public long nextRequestWaitMillis;

    /** fromJson(reader); no upload backend is served here. */
    public static m_2 fromJson(Reader reader) {
        throw new UnsupportedOperationException();
    }
}
