// Stand-in: com.google.firebase.messaging.FcmBroadcastProcessor (Firebase is not served), under the obfuscated name the code uses; only the member the code calls.
package a3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import R1.p_2;

/** Hands messaging intents to the app's messaging service. */
public final class k_2 {

    private final Context context;

    public k_2(Context context) {
        this.context = context;
    }

    /**
     * process(intent): starts the app's service for com.google.firebase.MESSAGING_EVENT with the
     * intent. The task's result is -1 when started, 404 when the app declares no such service, 401
     * when it may not be started and 402 when the system refuses to start it now.
     */
    public p_2 b(Intent intent) {
        p_2 task = new p_2();
        Intent service = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        if (info == null || info.serviceInfo == null) {
            Log.e("FirebaseMessaging", "No service for com.google.firebase.MESSAGING_EVENT in " + context.getPackageName());
            task.setResult(404);
            return task;
        }
        service.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        service.putExtra("wrapped_intent", intent);
        try {
            ComponentName started = context.startService(service);
            task.setResult(started == null ? 404 : -1);
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            task.setResult(401);
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            task.setResult(402);
        }
        return task;
    }
}
