/*
 * Packs four unrelated callbacks into one class, and the integer given at construction chooses the
 * branch inside each one. The four are building a component from a ComponentContainer, mapping a
 * finished task to a fixed integer, logging Volley errors, and padding a view by the system bars'
 * window insets. Every method reads the same final insetsSource, so an instance registered for one
 * role runs its default branch in any other. The only state shared between instances is the lazily
 * created c3.c_2 object that create hands to each publisher.
 */
package app.ui.listeners;

import components.ComponentContainer;

import I2.Qualified;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Set;

import R1.TaskContinuation;

public final class ActivityInsetsListener implements OnApplyWindowInsetsListener, Response.ErrorListener, app.providers.ComponentFactory, TaskContinuation {
    /**
     * Fixed for the instance's lifetime. Numbers carry meaning only through the case labels below,
     * for example 15 in create, 16 in then and 24 in onApplyWindowInsets, and any unmatched value
     * falls to a default branch.
     */
    private final int insetsSource;

    public ActivityInsetsListener(int insetsSource) {
        this.insetsSource = insetsSource;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Source 15 delegates to the installations registrar. Every other source builds a c3.DefaultUserAgentPublisher
        // from the requested set and the shared c3.c_2 instance.
        return switch (insetsSource) {
            case 15 -> FirebaseInstallationsRegistrar.createInstallations(componentContainer);
            default -> {
                // Collects what the container holds under the unqualified c3.LibraryVersion key;
                // the set is passed to the publisher as it is.
                Set set = componentContainer.setOf(Qualified.unqualified(c3.LibraryVersion.class));
                // Lazily creates the shared instance with double-checked locking
                c3.c_2 instance = c3.c_2.h;
                if (instance == null) {
                    synchronized (c3.c_2.class) {
                        // Read again inside the lock because another thread may have stored an
                        // instance while this one waited, so at most one object is created under
                        // the lock.
                        instance = c3.c_2.h;
                        if (instance == null) {
                            instance = new c3.c_2(0);
                            c3.c_2.h = instance;
                        }
                    }
                }
                // Every non-15 source gets the same c3.c_2 instance, but a new c3.DefaultUserAgentPublisher on each
                // call.
                yield new c3.DefaultUserAgentPublisher(set, instance);
            }
        };
    }

    @Override
    public Object then(R1.TaskImpl tokenResult) {
        // The task argument is never read. Source 16 always yields 403 and every other source
        // yields -1, each boxed as an Integer, so new ActivityInsetsListener(16).then(t) returns
        // 403 whatever t holds.
        return switch (insetsSource) {
            case 16 -> Integer.valueOf(403);
            default -> Integer.valueOf(-1);
        };
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches log the same text, so the source does not change what is logged here.
        switch (insetsSource) {
            case 2 -> {
                // VolleyError.toString() gives the exception class name plus its message, if there
                // is one, so the log line shows the kind of error even when there is no message.
                Log.e("Error", "Currency API Error: " + error.toString());
            }
            default -> {
                Log.e("Error", "Currency API Error: " + error.toString());
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Every source pads the view on all four sides with the system bars' insets. Source 24 is
        // the only exception.
        switch (insetsSource) {
            case 0 -> {
                // systemBars() combines the status bar, navigation bar and caption bar, so the
                // padding clears whichever of them the window currently shows.
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // setPadding replaces any padding the view had from its layout. Because this runs
                // on every insets dispatch, the padding follows rotations and bar changes.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 1 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 5 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 6 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 7 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 8 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 9 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 10 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 11 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 12 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 13 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 14 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 21 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 22 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 23 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 24 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                // Top and bottom padding are forced to 0 while the sides still follow the bars.
                // With insets left 0, top 63, right 0, bottom 126 the view gets padding 0, 0, 0,
                // 0; in landscape with left 126 it gets 126, 0, 0, 0.
                view.setPadding(insets.left, 0, insets.right, 0);
            }
            case 25 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 26 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            case 27 -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
            default -> {
                Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            }
        }
        // Returns the insets unchanged rather than consumed, so they can still be dispatched to
        // the view's children.
        return insetsCompat;
    }
}
