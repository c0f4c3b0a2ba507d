// Bridge: com.itextpdf.text.pdf.PdfPCell under its obfuscated name (k = backgroundColor, r.g = column alignment; handed to the cell when s3.B0_2 adds it).
package s3;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

public class x0_2 extends PdfPCell {

    /** backgroundColor */
    public BaseColor k;

    /** column (ColumnText), whose g is its alignment. */
    public final Column r = new Column();

    public x0_2(Phrase phrase) {
        super(phrase);
        this.k = getBackgroundColor();
        this.r.g = getHorizontalAlignment();
    }

    /** Makes the cell use the values written to its fields. */
    public void sync() {
        setBackgroundColor(k);
        setHorizontalAlignment(r.g);
    }

    /** The cell's ColumnText, as far as the code reaches it. */
    public static final class Column {

        /** alignment (Element.ALIGN_*) */
        public int g;
    }
}
