// Stand-in: com.google.firebase.encoders.json.JsonValueObjectEncoderContext (Firebase encoders are not served), only the members the code uses.
package O2;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON; no upload backend is served here, so it writes none. */
public final class JsonValueObjectEncoderContext {

    /** The JSON writer over the output. */
    public final JsonWriter jsonWriter;

    /**
     * Drops the encoder maps, fallback and ignoreNullValues, and add always throws, where the
     * library encodes each value with them.
     */
    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallback, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
    }

    /** add(value). */
    public JsonValueObjectEncoderContext add(Object value) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** close(). */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}
