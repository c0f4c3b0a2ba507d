// Stand-in: com.google.firebase.encoders.json.JsonDataEncoderBuilder (Firebase encoders are not served), only the members the code uses.
package O2;

import java.util.Map;

/** The JSON encoder configuration, as O2.JsonValueObjectEncoderContext takes it. */
public final class JsonDataEncoderBuilder {

    public Map<Class<?>, Object> objectEncoders;

    public Map<Class<?>, Object> valueEncoders;

    public Object defaultEncoder;

    public boolean ignoreNullValues;
}
