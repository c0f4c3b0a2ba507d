// Bridge: com.bumptech.glide.load.model.FileLoader, under the name the code uses.
package B0;

import com.bumptech.glide.load.model.FileLoader;

import java.io.File;
import java.io.InputStream;

public class c_2 extends FileLoader<InputStream> implements s_2<File, InputStream> {

    /** The optimiser's merged-class selector; a file loader has only one behaviour. */
    public final int kind;

    public c_2(int kind, C_2 opener) {
        super(opener);
        this.kind = kind;
    }
}
