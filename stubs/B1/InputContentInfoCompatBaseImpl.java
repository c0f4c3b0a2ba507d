// Stand-in: InputContentInfoCompat.InputContentInfoCompatBaseImpl (private in core), the impl below API 25, handing on to InputContentInfoCompat.
package B1;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoCompatBaseImpl extends R.InputContentInfoCompatApi25Impl {

    /** The optimiser's merged-class selector; the content info has only one behaviour. */
    public final int kind;

    public InputContentInfoCompatBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        super(contentUri, description, linkUri);
        this.kind = kind;
    }
}
