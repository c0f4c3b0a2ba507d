// Stand-in: com.google.firebase.messaging.WithinAppServiceConnection.BindRequest (Firebase is not served); only the task source the code finishes.
package a3;

import tasks.Completer;

public final class BindRequest {

    /** Completed (taskCompletionSource.c(null)) when the intent has been handled. */
    public Completer taskCompletionSource;
}
