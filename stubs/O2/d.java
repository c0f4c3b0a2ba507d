// Stand-in: com.google.firebase.encoders.json.JsonDataEncoderBuilder (Firebase encoders are not served), only the members the code uses.
package O2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The JSON encoder configuration: object encoders (a) and value encoders (b) by exact class, the
 * fallback for other objects (c) and whether null fields are left out (d).
 */
public final class d {

    /** Writes the fields of a value through context.add(name, value). */
    public interface ObjectEncoder {
        void encode(Object value, e_2 context) throws IOException;
    }

    /** Writes a value as one JSON value through context.f(value). */
    public interface ValueEncoder {
        void encode(Object value, e_2 context) throws IOException;
    }

    public final Map<Class<?>, ObjectEncoder> a = new HashMap<>();

    public final Map<Class<?>, ValueEncoder> b = new HashMap<>();

    public ObjectEncoder c = (value, context) -> {
        throw new M2.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    public boolean d;

    /** Knows the upload body: a batch is written as {"logRequest": [...]}. */
    public d() {
        a.put(k1.i_2.class, (value, context) -> context.add("logRequest", ((k1.i_2) value).a));
    }
}
