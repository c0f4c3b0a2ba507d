// Bridge: androidx.core.view.ContentInfoCompat.BuilderCompat, under the name the code uses.
package M;

import android.net.Uri;
import android.os.Bundle;

public interface BuilderCompat {

    /** build() */
    ContentInfoCompat build();

    /** setExtras(extras) */
    void setExtras(Bundle extras);

    /** setLinkUri(linkUri) */
    void setLinkUri(Uri linkUri);

    /** setFlags(flags) */
    void setFlags(int flags);
}
