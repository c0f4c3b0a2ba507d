/*
 * Adapts one object to four unrelated callback roles, with the int kind choosing the behaviour
 * where a role has variants. As a window-insets listener it pads the view with the system-bar
 * insets on a chosen set of sides. As a transition notifier it picks which TransitionListener
 * callback to fire. As a Volley error listener it only logs, and as a store function it reads
 * every transport context that at least one event refers to from an SQLite database and rebuilds
 * each into an object.
 */
package com.lanribex.topup.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public final class ActivityInsetsListener
        implements
        OnApplyWindowInsetsListener,
        Response.ErrorListener,
        l0.TransitionNotification,
        store.StoreFunction,
        v2.w_2 {

    /**
     * Inset kinds are 0 to 5 and 15, with every other value using the default; callback kinds are
     * 7 to 10, with every other value using callback.onTransitionResume().
     */
    public final int kind;

    /**
     * Any int is accepted without checks; a value outside the listed kinds takes the default
     * branch of whichever switch runs.
     */
    public ActivityInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // setPadding replaces the view's existing padding, so padding set in the layout is lost on
        // the padded sides and set to zero on the others. For example, with left 0, top 63, right
        // 0 and bottom 42, kind 4 gives padding (0, 63, 0, 42) and kind 1 gives (0, 0, 0, 0).
        switch (kind) {
            case 0: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                int left = insets.left;
                int right = insets.right;
                int bottom = insets.bottom;
                view.setPadding(left, insets.top, right, bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsetsCompat;
            }
            case 1: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, 0, insets.right, 0);
                return windowInsetsCompat;
            }
            case 2: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, 0, insets.right, 0);
                return windowInsetsCompat;
            }
            case 3: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, 0, insets.right, 0);
                return windowInsetsCompat;
            }
            case 4: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(0, insets.top, 0, insets.bottom);
                return windowInsetsCompat;
            }
            case 5: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, 0, insets.right, 0);
                return windowInsetsCompat;
            }
            case 15: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                int left = insets.left;
                int right = insets.right;
                int bottom = insets.bottom;
                view.setPadding(left, insets.top, right, bottom);
                return windowInsetsCompat;
            }
            default: {
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                int left = insets.left;
                int right = insets.right;
                int bottom = insets.bottom;
                view.setPadding(left, insets.top, right, bottom);
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logging is the only reaction, and kind plays no part here.
        Log.e("Error", "Currency API Error: " + error.toString());
    }

    @Override
    public Object apply(Object input) {
        // The input must be an SQLiteDatabase or the cast throws ClassCastException.
        SQLiteDatabase db = (SQLiteDatabase) input;
        // The join with events keeps only contexts that at least one event points to, and distinct
        // stops a context with many events from being returned more than once.
        String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t" +
                ", events AS e WHERE e.context_id = t._id";
        Cursor cursor = db.rawQuery(sql, new String[]{});
        try {
            ArrayList<Object> list = new ArrayList<>();
            // When no row matches, the loop never runs and an empty list is returned, not null.
            while (cursor.moveToNext()) {
                // Column indexes 1 to 3 follow the order of the SELECT list; index 0 is _id.
                String backendName = cursor.getString(1);
                int priorityValue = cursor.getInt(2);
                String extrasEncoded = cursor.getString(3);
                builders.TransportContextBuilder builder =
                        transport.EventContext.builder();
                builder.setBackendName(backendName);
                // The priority is stored as an integer and is mapped back through
                // PriorityMapping.valueOf.
                builder.priority = v1.PriorityMapping.valueOf(priorityValue);
                // Extras are stored as Base64 text; a NULL column stays null instead of being
                // decoded, and text that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException.
                builder.extras =
                        extrasEncoded == null
                                ? null
                                : Base64.decode(extrasEncoded, Base64.DEFAULT);
                list.add(builder.build());
            }
            return list;
        } finally {
            // The finally block closes the cursor even when decoding or building throws partway
            // through the rows.
            cursor.close();
        }
    }

    @Override
    public void notifyListener(l0.TransitionListener callback, l0.Transition result) {
        // Kinds 7 to 9 pass the transition to the callback, while kind 10 and the default call
        // methods that take no argument.
        switch (kind) {
            case 7:
                callback.onTransitionStart(result);
                return;
            case 8:
                callback.onTransitionEnd(result);
                return;
            case 9:
                callback.onTransitionCancel(result);
                return;
            case 10:
                callback.onTransitionPause();
                return;
            default:
                callback.onTransitionResume();
                return;
        }
    }
}
