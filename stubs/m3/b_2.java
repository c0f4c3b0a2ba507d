// Bridge: com.itextpdf.text.BaseColor under its obfuscated name (b = LIGHT_GRAY, c = GRAY: the constants' declaration order, a = WHITE).
package m3;

import com.itextpdf.text.BaseColor;

public class b_2 extends BaseColor {

    /** BaseColor.LIGHT_GRAY */
    public static final BaseColor b = BaseColor.LIGHT_GRAY;

    /** BaseColor.GRAY */
    public static final BaseColor c = BaseColor.GRAY;

    public b_2(int red, int green, int blue) {
        super(red, green, blue);
    }
}
