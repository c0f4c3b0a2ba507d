// Bridge: androidx.activity.ComponentActivity, under the name the code uses.
package app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public class ActivityContext extends ComponentActivity {

    /**
     * The activity's own Lifecycle. The code names this field onBackPressedDispatcher, but what it
     * does with it is add a lifecycle observer (androidx.activity.h), which is what ComponentActivity
     * does with its lifecycle when it wires the back dispatcher to the platform back callbacks.
     */
    public final Lifecycle onBackPressedDispatcher = getLifecycle();
}
