// Bridge: androidx.core.view.ContentInfoCompat.BuilderCompatImpl, under the name the code uses (builds through the real ContentInfoCompat.Builder).
package M;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class d implements c_2 {

    /** mClip */
    public ClipData mClip;
    /** mSource */
    public int mSource;

    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public f_2 build() {
        return new f_2(new ContentInfoCompat.Builder(mClip, mSource)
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
