// Stand-in: com.google.firebase.messaging.WithinAppServiceConnection.BindRequest (Firebase is not served), under the obfuscated name the code uses; only the task source the code finishes.
package a3;

import tasks.Completer;

public final class F_2 {

    /** Completed (taskCompletionSource.c(null)) when the intent has been handled. */
    public Completer taskCompletionSource;
}
