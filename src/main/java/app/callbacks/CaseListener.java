/*
 * Bundles three unrelated callbacks behind one int type fixed at construction: a window-insets
 * listener, a Volley error listener and a component factory. onApplyWindowInsets pads the view it
 * is attached to by insets.getInsets(7) for every type. onErrorResponse logs the same message for
 * every type. create picks an executor or a TransportRegistrar result by type. Nothing is shared
 * beyond the type, so one instance can fill any of the three roles.
 */
package app.callbacks;

import app.providers.ComponentFactory;
import app.providers.Lazy;

import components.ComponentContainer;

import executors.SharedExecutor;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared listener whose behaviour is chosen by its type: pads screen roots by the
 * window insets, logs currency API errors, and creates executor and transport components.
 */
public final class CaseListener implements OnApplyWindowInsetsListener, Response.ErrorListener, ComponentFactory {
    /**
     * Selects the branch in each callback. Values that a switch does not list fall to its default
     * branch, so no value is rejected.
     */
    public final int type;

    public CaseListener(int type) {
        this.type = type;
    }

    /**
     * Every type ends the same way. The view is padded on all four sides by
     * insets.getInsets(7), and the received insets object is returned unchanged, so the pass
     * goes on to child views. Unlisted types such as 1, 2 or 8 take the default branch and behave
     * the same.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.type) {
            case 0: {
                // setPadding replaces the view's current padding on all four sides, so any padding
                // set in the layout is overwritten by these inset values.
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 3: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 4: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 5: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 6: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 7: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 12: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 13: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;

            }
            case 15: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 17: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
            case 22: {
                // The name differs, but this branch reads the same mask 7 as the other cases, so
                // the resulting padding is identical.
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;
            }
            case 26: {
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;
            }
            case 27: {
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;

            }
            case 28: {
                Insets navBarInsets = insets.getInsets(7);
                view.setPadding(navBarInsets.left, navBarInsets.top, navBarInsets.right, navBarInsets.bottom);
                return insets;

            }
            default: {
                Insets systemBarInsets = insets.getInsets(7);
                view.setPadding(systemBarInsets.left, systemBarInsets.top,
                        systemBarInsets.right, systemBarInsets.bottom);
                return insets;
            }
        }
    }

    /**
     * Types 18 to 21 ignore the container. Only the TransportRegistrar branches receive it.
     */
    @Override
    public Object create(ComponentContainer container) {

        // Types 18 to 20 read different lazies: 18 uses the background one, 19 the blocking one, 20 the lightweight one. Swapping the
        // lazies would hand out a different executor under the same component.
        switch (this.type) {
            case 18: {
                // If the lazy's value is not a ScheduledExecutorService, the cast fails with
                // ClassCastException when the component is created.
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            }
            case 19: {
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            }
            case 20: {
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            }
            case 21: {
                Lazy executor = ExecutorsRegistrar.BG_EXECUTOR;
                // Type 21 returns the static SharedExecutor.INSTANCE rather than the value of a
                // lazy.
                return SharedExecutor.INSTANCE;
            }
            case 23: {
                return TransportRegistrar.c(container);
            }
            case 24: {
                return TransportRegistrar.b(container);
            }
            // Type 22 and every other unlisted value, such as 0, go to TransportRegistrar.a. A
            // mistaken type therefore still returns a component instead of failing.
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // All three branches log the same tag and text, so the type changes nothing here. The
        // error is only logged, with no dialog and no retry.
        switch (this.type) {
            case 1: {
                // VolleyError's toString gives the exception class name followed by its message,
                // if any.
                Log.e("Error", "Currency API Error: " + error.toString());
                return;
            }
            case 2: {
                Log.e("Error", "Currency API Error: " + error.toString());
                return;
            }
            default: {
                Log.e("Error", "Currency API Error: " + error.toString());
                return;
            }
        }
    }
}
