// Stand-in: androidx.core.view.accessibility.AccessibilityNodeProviderCompat as an interface (the code implements it), only the members the code defines (under their real names).
package N;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public interface AccessibilityNodeProviderCompat {

    /** The node, or null. */
    AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId);

    /** The focused node, or null. */
    AccessibilityNodeInfoCompat findFocus(int focus);

    /** Whether the action was performed. */
    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
