// Stand-in: androidx.core.view.inputmethod.InputContentInfoCompat's InputContentInfoCompatImpl (private in core), only the members the code calls.
package R;

import android.content.ClipDescription;
import android.net.Uri;

public interface g {

    /** requestPermission() */
    void b();

    /** getLinkUri() */
    Uri c();

    /** getDescription() */
    ClipDescription d();

    /** getInputContentInfo(): the platform InputContentInfo, or null below API 25. */
    Object e();

    /** getContentUri() */
    Uri f();
}
