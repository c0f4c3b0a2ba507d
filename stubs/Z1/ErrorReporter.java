// Bridge: androidx.core.view.accessibility.AccessibilityViewCommand, under the name the code uses (onChildAction = perform).
package Z1;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface ErrorReporter extends AccessibilityViewCommand {

    /** perform(view, arguments) under the code's name; the arguments are not used. */
    boolean onChildAction(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return onChildAction(view);
    }
}
