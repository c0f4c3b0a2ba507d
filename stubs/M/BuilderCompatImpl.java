// Bridge: androidx.core.view.ContentInfoCompat.BuilderCompatImpl, under the name the code uses (builds through the real ContentInfoCompat.Builder).
package M;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;


/**
 * Clip and source are written straight into the public fields; the androidx BuilderCompatImpl
 * takes them through its constructor instead.
 */
public class BuilderCompatImpl implements BuilderCompat {

    /** mClip */
    public ClipData mClip;
    /** mSource */
    public int mSource;

    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new androidx.core.view.ContentInfoCompat.Builder(mClip, mSource)
                .setFlags(flags)
                .setLinkUri(linkUri)
                .setExtras(extras)
                .build());
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
