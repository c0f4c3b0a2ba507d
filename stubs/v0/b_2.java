// Bridge: com.bumptech.glide.load.Encoder, under the name the code uses (j = encode).
package v0;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

public interface b_2 extends Encoder<Object> {

    /** encode(data, file, options) under its obfuscated name. */
    boolean j(Object data, File file, h options);

    @Override
    default boolean encode(Object data, File file, Options options) {
        return j(data, file, new h(options));
    }
}
