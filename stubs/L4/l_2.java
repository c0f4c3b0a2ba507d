// Stand-in: com.google.android.datatransport.runtime.logging.Logging (datatransport is not served), only the members the code calls.
package L4;

import android.os.Build;
import android.util.Log;

/** Logs under "TRuntime." tags. */
public final class l_2 {

    private l_2() {
    }

    /** getTag(tag): the prefixed tag, cut to 23 characters where the platform needs it. */
    public static String n(String tag) {
        String full = "TRuntime." + tag;
        if (Build.VERSION.SDK_INT < 26 && full.length() > 23) {
            return full.substring(0, 23);
        }
        return full;
    }

    /** d(tag, format, arg): a debug line. */
    public static void f(Object arg, String tag, String format) {
        String fullTag = n(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    /** e(tag, message, error): an error line. */
    public static void h(String tag, String message, Throwable error) {
        String fullTag = n(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }
}
