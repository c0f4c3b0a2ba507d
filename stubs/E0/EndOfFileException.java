// Stand-in: Glide's DefaultImageHeaderParser.Reader.EndOfFileException (its constructor is package-private).
package E0;

import java.io.IOException;

public final class EndOfFileException extends IOException {

    private static final long serialVersionUID = 1L;

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
