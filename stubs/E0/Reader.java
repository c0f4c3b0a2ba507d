// Stand-in: Glide's DefaultImageHeaderParser.Reader (package-private in Glide 4.16), only the members the code implements.
package E0;

import java.io.IOException;

public interface Reader {

    /** getUInt16(): two bytes, big-endian. */
    int getUInt16() throws IOException;

    /** skip(total): bytes skipped, less than total at the end of the stream. */
    long skip(long total) throws IOException;

    /** read(buffer, byteCount): bytes read into buffer. */
    int read(byte[] buffer, int byteCount) throws IOException;

    /** getUInt8(): one byte, 0 to 255. */
    short getUInt8() throws IOException;
}
