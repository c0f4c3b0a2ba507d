// Stand-in: com.google.firebase.encoders.json.JsonValueObjectEncoderContext (Firebase encoders are not served), only the members the code uses.
package O2;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/** Writes values as JSON, using the encoders of an O2.d configuration for objects. */
public final class e_2 {

    /** The JSON writer over the output. */
    public final JsonWriter b;

    private final Map<Class<?>, d.ObjectEncoder> objectEncoders;
    private final Map<Class<?>, d.ValueEncoder> valueEncoders;
    private final d.ObjectEncoder fallback;
    private final boolean ignoreNullValues;

    public e_2(Writer writer, Map<Class<?>, d.ObjectEncoder> objectEncoders,
            Map<Class<?>, d.ValueEncoder> valueEncoders, d.ObjectEncoder fallback, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** add(value): writes one value. */
    public e_2 f(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            b.value(value.toString());
        } else if (value instanceof byte[]) {
            b.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (objectEncoders.containsKey(value.getClass())) {
            b.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            b.endObject();
        } else if (value instanceof Enum) {
            b.value(((Enum<?>) value).name());
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            b.endObject();
        } else if (value instanceof Collection || value instanceof Object[]) {
            b.beginArray();
            for (Object item : value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value) {
                f(item);
            }
            b.endArray();
        } else {
            b.beginObject();
            fallback.encode(value, this);
            b.endObject();
        }
        return this;
    }

    /** add(name, value): writes one field of the object being written. */
    public e_2 add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        b.name(name);
        return f(value);
    }

    /** close(): finishes the output. */
    public void h() throws IOException {
        b.flush();
    }
}
