// Bridge: com.bumptech.glide.load.model.FileLoader, under the name the code uses.
package B0;


import java.io.File;
import java.io.InputStream;

public class FileLoader extends com.bumptech.glide.load.model.FileLoader<InputStream> implements ModelLoader<File, InputStream> {

    /** The optimiser's merged-class selector; a file loader has only one behaviour. */
    public final int kind;

    public FileLoader(int kind, FileOpener opener) {
        super(opener);
        this.kind = kind;
    }
}
