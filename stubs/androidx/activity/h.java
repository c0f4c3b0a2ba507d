// Bridge: the lifecycle observer androidx.activity.ComponentActivity adds to its lifecycle for its OnBackPressedDispatcher, under the name the code uses.
package androidx.activity;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * When the activity reaches ON_CREATE, hands the platform's OnBackInvokedDispatcher (API 33 and up)
 * to the given OnBackPressedDispatcher, as ComponentActivity does.
 */
public final class h implements LifecycleEventObserver {

    private final OnBackPressedDispatcher dispatcher;
    private final ComponentActivity activity;

    public h(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
