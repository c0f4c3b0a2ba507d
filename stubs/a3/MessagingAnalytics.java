// Stand-in: com.google.firebase.messaging.MessagingAnalytics (Firebase is not served); only the member the code calls.
package a3;

import android.content.Intent;

public final class MessagingAnalytics {

    /** logNotificationOpen(intent): the app has no analytics, so nothing is logged. */
    public static void logNotificationOpen(Intent intent) {
    }
}
