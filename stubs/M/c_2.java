// Bridge: androidx.core.view.ContentInfoCompat.BuilderCompat, under the name the code uses.
package M;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {

    /** build() */
    f_2 d();

    /** setExtras(extras) */
    void k(Bundle extras);

    /** setLinkUri(linkUri) */
    void l(Uri linkUri);

    /** setFlags(flags) */
    void p(int flags);
}
