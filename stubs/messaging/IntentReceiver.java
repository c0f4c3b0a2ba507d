// Stand-in: the handleIntent part of com.google.firebase.messaging.EnhancedIntentService (Firebase is not served), under the name the code uses.
package messaging;

import android.content.Intent;

public interface IntentReceiver {

    /** Handles one intent delivered to the service. */
    void handleIntent(Intent intent);
}
