// Stand-in: androidx.core.view.ContentInfoCompat's API 31 builder helpers (package-private in core), calling the platform ContentInfo.Builder.
package B1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class y_2 {

    private y_2() {
    }

    /** new ContentInfo.Builder(clip, source) */
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /** builder.setFlags(flags) */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /** builder.setLinkUri(linkUri) */
    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    /** builder.setExtras(extras) */
    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
