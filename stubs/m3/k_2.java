// Bridge: com.itextpdf.text.FontFactory (final, static only) under its obfuscated name (a = getFont(name, encoding, size, style, color), b = defaultEncoding).
package m3;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.FontFactory;

public final class k_2 {

    /** FontFactory.defaultEncoding */
    public static String b = FontFactory.defaultEncoding;

    private k_2() {
    }

    /** FontFactory.getFont(name, encoding, size, style, color) */
    public static j_2 a(String name, String encoding, float size, int style, BaseColor color) {
        return new j_2(FontFactory.getFont(name, encoding, size, style, color));
    }
}
