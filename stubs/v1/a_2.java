// Stand-in: com.google.android.datatransport.runtime.util.PriorityMapping (datatransport is not served), only the members the code calls.
package v1;

import levels.Priority;

/** Maps a priority to the number stored in the transport_contexts table, and back. */
public final class a_2 {

    private a_2() {
    }

    /** toInt(priority). */
    public static int a(Priority priority) {
        if (priority == null) {
            throw new IllegalArgumentException("PriorityMapping is missing known Priority value null");
        }
        switch (priority) {
            case DEFAULT:
                return 0;
            case VERY_LOW:
                return 1;
            default:
                return 2;
        }
    }

    /** valueOf(value). */
    public static Priority b(int value) {
        switch (value) {
            case 0:
                return Priority.DEFAULT;
            case 1:
                return Priority.VERY_LOW;
            case 2:
                return Priority.HIGHEST;
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
