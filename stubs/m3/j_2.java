// Bridge: com.itextpdf.text.Font under its obfuscated name.
package m3;

import com.itextpdf.text.Font;

public class j_2 extends Font {

    public j_2(Font font) {
        super(font);
    }
}
