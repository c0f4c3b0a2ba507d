// Bridge: com.android.volley.RequestQueue, under the name the code uses (same as r0.j_2).
package netqueue;

import android.content.Context;

public class RequestQueue extends network.RequestQueue {

    public RequestQueue(Context context) {
        super(context);
    }
}
