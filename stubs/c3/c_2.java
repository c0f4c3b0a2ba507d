// Bridge: one obfuscated name the optimiser merged classes into; the code uses two of them: ContentInfoCompat.BuilderCompat31Impl (ClipData, int) and the GlobalLibraryVersionRegistrar singleton (int, static h).
package c3;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class c_2 implements M.BuilderCompat {

    /** The shared library-version registrar, created lazily by the code. */
    public static volatile c_2 h;

    /** Content builder role: the builder it hands on to, otherwise null. */
    private final M.BuilderCompatImpl builder;

    /** ContentInfoCompat.Builder(clip, source). */
    public c_2(ClipData clip, int source) {
        // Builds through the pre-31 compat builder on every SDK level, where BuilderCompat31Impl
        // uses the platform ContentInfo.Builder.
        this.builder = new M.BuilderCompatImpl();
        this.builder.mClip = clip;
        this.builder.mSource = source;
    }

    /**
     * GlobalLibraryVersionRegistrar(): the code only keeps the instance in h and hands it to c3.DefaultUserAgentPublisher;
     * no library registers a version with it in this app.
     */
    public c_2(int unused) {
        this.builder = null;
    }

    @Override
    public M.ContentInfoCompat build() {
        return builder.build();
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setFlags(int flags) {
        builder.setFlags(flags);
    }
}
