// Bridge: com.itextpdf.text.Document under its obfuscated name (d() = open(), a(element) = add(element)).
package m3;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;

import s3.B0_2;

public class f_2 extends Document {

    public f_2() {
        super();
    }

    /** open() */
    public void d() {
        open();
    }

    /** add(element), after handing over the fields the code wrote on its paragraphs and tables. */
    public boolean a(Element element) throws DocumentException {
        if (element instanceof o_2) {
            ((o_2) element).sync();
        } else if (element instanceof B0_2) {
            ((B0_2) element).sync();
        }
        return add(element);
    }
}
