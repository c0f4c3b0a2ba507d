// Bridge: com.android.volley.RequestQueue, under the name the code uses (same as r0.j_2).
package network;

import android.content.Context;

public class ApiQueue extends netqueue.RequestQueue {

    public ApiQueue(Context context) {
        super(context);
    }
}
