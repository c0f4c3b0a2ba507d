// Stand-in: com.google.firebase.messaging.EnhancedIntentService (Firebase is not served), under the name the code uses; finishTask is the step after handleIntent (messaging.IntentReceiver).
package messaging;

import android.content.Intent;

public interface IntentHandler extends IntentReceiver {

    /** finishTask(intent): the handling of intent is over. */
    void finishTask(Intent intent);
}
