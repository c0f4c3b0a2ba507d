// Stand-in: androidx.core.view.inputmethod.InputContentInfoCompat's InputContentInfoCompatImpl (private in core), only the members the code calls.
package R;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompatImpl {

    /** requestPermission() */
    void requestPermission();

    /** getLinkUri() */
    Uri getLinkUri();

    /** getDescription() */
    ClipDescription getDescription();

    /** getInputContentInfo(): the platform InputContentInfo, or null below API 25. */
    Object getInputContentInfo();

    /** getContentUri() */
    Uri getContentUri();
}
