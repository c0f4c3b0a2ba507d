// Stand-in: com.google.firebase.messaging.MessagingAnalytics (Firebase is not served), under the obfuscated name the code uses; only the member the code calls.
package a3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class D_2 {

    private D_2() {
    }

    /**
     * logNotificationOpen(intent): the app has no analytics connector, so an opened notification
     * that asks to be logged is written to the log only.
     */
    public static void b(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && "1".equals(extras.getString("google.c.a.e"))) {
            Log.d("FirebaseMessaging", "Notification opened: " + extras.getString("google.c.a.c_id"));
        }
    }
}
