// Stand-in: com.squareup.picasso.Utils (package-private in Picasso 2.8), only the shared key builder the code reads.
package V3;

public final class PicassoLogs {

    /** Utils.MAIN_THREAD_KEY_BUILDER: the builder Picasso reuses for request keys on the main thread. */
    public static final StringBuilder builder = new StringBuilder();

    private PicassoLogs() {
    }
}
