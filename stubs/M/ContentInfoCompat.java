// Bridge: androidx.core.view.ContentInfoCompat (final, built here from its parts), under the name the code uses.
package M;

import android.view.ContentInfo;


public final class ContentInfoCompat {

    /** The real ContentInfoCompat this payload stands for. */
    final androidx.core.view.ContentInfoCompat info;

    /**
     * ContentInfoCompat(compat): from the wrapped platform ContentInfo when there is one, otherwise
     * from the clip, source and flags the compat reports.
     */
    public ContentInfoCompat(Compat compat) {
        ContentInfo wrapped = compat.getWrapped();
        this.info = wrapped != null
                ? androidx.core.view.ContentInfoCompat.toContentInfoCompat(wrapped)
                : new androidx.core.view.ContentInfoCompat.Builder(compat.getClip(), compat.getSource()).setFlags(compat.getFlags()).build();
    }

    ContentInfoCompat(androidx.core.view.ContentInfoCompat info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
