// Bridge: androidx.core.view.inputmethod.InputContentInfoCompat (its base impl below API 25), under the name the code uses.
package B1;

import android.content.ClipDescription;
import android.net.Uri;

public class ClipDataCompat extends R.ClipDataCompatApi {

    /** The optimiser's merged-class selector; the content info has only one behaviour. */
    public final int kind;

    public ClipDataCompat(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        super(contentUri, description, linkUri);
        this.kind = kind;
    }
}
