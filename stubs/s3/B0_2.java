// Bridge: com.itextpdf.text.pdf.PdfPTable under its obfuscated name (p = widthPercentage, u/v = spacingBefore/After, t = setWidths, f = addCell).
package s3;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

public class B0_2 extends PdfPTable {

    /** widthPercentage */
    public float p;

    /** spacingBefore */
    public float u;

    /** spacingAfter */
    public float v;

    public B0_2(int numColumns) {
        super(numColumns);
        this.p = getWidthPercentage();
        this.u = spacingBefore();
        this.v = spacingAfter();
    }

    /** setWidths(relativeWidths) */
    public void t(float[] relativeWidths) throws DocumentException {
        setWidths(relativeWidths);
    }

    /** addCell(cell), after handing over the fields the code wrote on the cell (the table keeps a copy). */
    public PdfPCell f(PdfPCell cell) {
        if (cell instanceof x0_2) {
            ((x0_2) cell).sync();
        }
        return addCell(cell);
    }

    /** Makes the table use the values written to its fields. */
    public void sync() {
        setWidthPercentage(p);
        setSpacingBefore(u);
        setSpacingAfter(v);
    }
}
