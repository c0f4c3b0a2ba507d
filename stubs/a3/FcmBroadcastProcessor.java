// Stand-in: com.google.firebase.messaging.FcmBroadcastProcessor (Firebase is not served); only the member the code calls.
package a3;

import android.content.Context;
import android.content.Intent;

import R1.TaskImpl;

/** Hands messaging intents to the app's messaging service. */
public final class FcmBroadcastProcessor {

    public FcmBroadcastProcessor(Context context) {
    }

    /** process(intent); no messaging service is served here. */
    public TaskImpl process(Intent intent) {
        // Always throws, where the library hands the intent on to the messaging service.
        throw new UnsupportedOperationException();
    }
}
