// Stand-in: Glide's FileLoader.StreamFactory opener (an anonymous class in Glide), a real FileLoader.FileOpener.
package B0;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileOpener implements com.bumptech.glide.load.model.FileLoader.FileOpener<InputStream> {

    /** The optimiser's merged-class selector; this opener has only the stream behaviour. */
    public final int kind;

    public FileOpener(int kind) {
        this.kind = kind;
    }

    @Override
    public InputStream open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
