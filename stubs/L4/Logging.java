// Stand-in: com.google.android.datatransport.runtime.logging.Logging (datatransport is not served), only the members the code calls.
package L4;

import android.util.Log;

/** Log lines of the transport runtime. */
public final class Logging {

    /** getTag(tag). */
    public static String getTag(String tag) {
        // Returns the tag unchanged, unlike the datatransport runtime, which puts "TRuntime."
        // before it.
        return tag;
    }

    /** d(tag, format, arg): a debug line. */
    public static void d(Object arg, String tag, String format) {
        Log.d(tag, String.format(format, arg));
    }

    /** e(tag, message, error): an error line. */
    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
