// Bridge: androidx.core.view.ContentInfoCompat.Compat, under the name the code uses.
package M;

import android.content.ClipData;
import android.view.ContentInfo;

public interface Compat {

    /** getClip() */
    ClipData getClip();

    /** getFlags() */
    int getFlags();

    /** getWrapped(): the platform ContentInfo, or null */
    ContentInfo getWrapped();

    /** getSource() */
    int getSource();
}
