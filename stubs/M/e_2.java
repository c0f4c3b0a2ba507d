// Bridge: androidx.core.view.ContentInfoCompat.Compat, under the name the code uses.
package M;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {

    /** getClip() */
    ClipData a();

    /** getFlags() */
    int e();

    /** getWrapped(): the platform ContentInfo, or null */
    ContentInfo g();

    /** getSource() */
    int m();
}
