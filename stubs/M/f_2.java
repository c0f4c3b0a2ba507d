// Bridge: androidx.core.view.ContentInfoCompat (final, built here from its parts), under the name the code uses.
package M;

import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

public final class f_2 {

    /** The real ContentInfoCompat this payload stands for. */
    final ContentInfoCompat info;

    /**
     * ContentInfoCompat(compat): from the wrapped platform ContentInfo when there is one, otherwise
     * from the clip, source and flags the compat reports.
     */
    public f_2(e_2 compat) {
        ContentInfo wrapped = compat.getWrapped();
        this.info = wrapped != null
                ? ContentInfoCompat.toContentInfoCompat(wrapped)
                : new ContentInfoCompat.Builder(compat.getClip(), compat.getSource()).setFlags(compat.getFlags()).build();
    }

    f_2(ContentInfoCompat info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
