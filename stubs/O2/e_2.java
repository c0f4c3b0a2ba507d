// Stand-in: com.google.firebase.encoders.json.JsonValueObjectEncoderContext (Firebase encoders are not served), only the members the code uses.
package O2;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON; no upload backend is served here, so it writes none. */
public final class e_2 {

    /** The JSON writer over the output. */
    public final JsonWriter b;

    public e_2(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallback, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
    }

    /** add(value). */
    public e_2 f(Object value) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** close(). */
    public void h() throws IOException {
        b.flush();
    }
}
