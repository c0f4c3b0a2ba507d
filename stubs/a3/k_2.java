// Stand-in: com.google.firebase.messaging.FcmBroadcastProcessor (Firebase is not served), under the obfuscated name the code uses; only the member the code calls.
package a3;

import android.content.Context;
import android.content.Intent;

import R1.p_2;

/** Hands messaging intents to the app's messaging service. */
public final class k_2 {

    public k_2(Context context) {
    }

    /** process(intent); no messaging service is served here. */
    public p_2 process(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
