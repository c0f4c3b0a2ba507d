// Bridge: com.itextpdf.text.pdf.PdfWriter under its obfuscated name (r = getInstance; wraps the real writer).
package s3;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.OutputStream;

public class O0_2 {

    public final PdfWriter writer;

    public O0_2(PdfWriter writer) {
        this.writer = writer;
    }

    /** PdfWriter.getInstance(document, os) */
    public static O0_2 r(Document document, OutputStream os) throws DocumentException {
        return new O0_2(PdfWriter.getInstance(document, os));
    }

    public void close() {
        writer.close();
    }
}
