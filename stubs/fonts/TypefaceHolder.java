// Bridge: androidx.core.content.res.ResourcesCompat.FontCallback, under the name the code uses (apply = onFontRetrieved).
package fonts;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class TypefaceHolder extends ResourcesCompat.FontCallback {

    /** onFontRetrieved(typeface), as callbackSuccessAsync posts it. */
    public void apply(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
