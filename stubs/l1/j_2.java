// Stand-in: com.google.android.datatransport.runtime.TransportContext (datatransport is not served), only the members the code uses; instances are made as transport.EventContext.
package l1;

import levels.Priority;

/** Where a group of events goes: a backend, a priority and optional extra bytes. */
public abstract class j_2 {

    /** backendName. */
    public final String a;

    /** extras (may be null). */
    public final byte[] b;

    /** priority. */
    public final Priority c;

    protected j_2(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    /** builder(). */
    public static B1.b_2 a() {
        return new B1.b_2();
    }
}
