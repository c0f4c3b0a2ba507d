// Bridge: androidx.core.content.res.ResourcesCompat.FontCallback, under the name the code uses (apply = onFontRetrieved). Its package is typefaces, not the code's fonts: a fonts/ folder on the class path would hide the fonts that Robolectric's native graphics load.
package typefaces;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class TypefaceHolder extends ResourcesCompat.FontCallback {

    /** onFontRetrieved(typeface), as callbackSuccessAsync posts it. */
    public void apply(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
