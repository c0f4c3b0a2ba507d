// Stand-in: com.google.android.datatransport.Priority (datatransport is not served), under the name the code uses.
package levels;

/** How urgently the events of a transport context should be sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
