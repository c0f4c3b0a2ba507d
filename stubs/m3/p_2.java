// Bridge: com.itextpdf.text.Phrase under its obfuscated name.
package m3;

import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;

public class p_2 extends Phrase {

    public p_2(String text) {
        super(text);
    }

    /** Phrase(text, font); the optimiser's extra int argument carries nothing the phrase uses. */
    public p_2(String text, Font font, int unused) {
        super(text, font);
    }
}
