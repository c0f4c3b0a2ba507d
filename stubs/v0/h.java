// Bridge: com.bumptech.glide.load.Options (a final class), wrapped under the name the code uses.
package v0;

import com.bumptech.glide.load.Options;

public final class h {

    /** The Glide options this stands for. */
    public final Options options;

    public h(Options options) {
        this.options = options == null ? new Options() : options;
    }

    public h() {
        this(new Options());
    }
}
