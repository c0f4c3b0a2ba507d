// Bridge: com.itextpdf.text.Paragraph under its obfuscated name (h = alignment, handed to the paragraph when m3.f_2 adds it).
package m3;

import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;

public class o_2 extends Paragraph {

    /** alignment (Element.ALIGN_*), as the code writes it. */
    public int h;

    public o_2(String text) {
        super(text);
        this.h = getAlignment();
    }

    public o_2(String text, Font font) {
        super(text, font);
        this.h = getAlignment();
    }

    /** Makes the paragraph use the values written to its fields. */
    public void sync() {
        setAlignment(h);
    }
}
