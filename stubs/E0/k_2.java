// Stand-in: Glide's DefaultImageHeaderParser.Reader.EndOfFileException (its constructor is package-private).
package E0;

import java.io.IOException;

public final class k_2 extends IOException {

    private static final long serialVersionUID = 1L;

    public k_2() {
        super("Unexpectedly reached end of a file");
    }
}
