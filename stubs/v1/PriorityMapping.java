// Stand-in: com.google.android.datatransport.runtime.util.PriorityMapping (datatransport is not served), only the members the code calls.
package v1;

import levels.Priority;

/** Maps a priority to a number and back. */
public final class PriorityMapping {

    /** toInt(priority). */
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }

    /** valueOf(value). */
    public static Priority valueOf(int value) {
        // Unknown values throw ArrayIndexOutOfBoundsException, not the library's
        // IllegalArgumentException.
        return Priority.values()[value];
    }
}
