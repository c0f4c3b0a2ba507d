// Stand-in: com.google.android.datatransport.cct.internal.LogResponse (datatransport is not served), only the members the code uses.
package k1;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** The server's answer to an upload: how long to wait before the next one. */
public final class m_2 {

    /** nextRequestWaitMillis. */
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    /** fromJson(reader): reads {"nextRequestWaitMillis": n}, n a number or a numeric string. */
    public static m_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    if (json.peek() == JsonToken.STRING) {
                        return new m_2(Long.parseLong(json.nextString()));
                    }
                    return new m_2(json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis");
        } finally {
            json.close();
        }
    }
}
