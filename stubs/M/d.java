// Bridge: androidx.core.view.ContentInfoCompat.BuilderCompatImpl, under the name the code uses (builds through the real ContentInfoCompat.Builder).
package M;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class d implements c_2 {

    /** mClip */
    public ClipData g;
    /** mSource */
    public int h;

    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public f_2 d() {
        return new f_2(new ContentInfoCompat.Builder(g, h)
                .setFlags(flags)
                .setLinkUri(linkUri)
                .setExtras(extras)
                .build());
    }

    @Override
    public void k(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void l(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void p(int flags) {
        this.flags = flags;
    }
}
