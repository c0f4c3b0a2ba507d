// Bridge: com.android.volley.RequestQueue, under the name the code uses (same as r0.j_2; dispatcher.start() = start).
package network;

import android.content.Context;

public class RequestQueue extends r0.j_2 {
    /** Starts the queue's dispatchers; a queue that already runs is left running. */
    public final Starter dispatcher = e;

    public RequestQueue(Context context) {
        super(context);
    }
}
