// Stand-in: androidx.core.view.accessibility.AccessibilityNodeProviderCompat as an interface (the code implements it), only the members the code defines.
package N;

import android.os.Bundle;

public interface ItemSource {

    /** createAccessibilityNodeInfo(virtualViewId): the node, or null. */
    FragmentContainer lookupSlot(int virtualViewId);

    /** findFocus(focus): the focused node, or null. */
    FragmentContainer lookupSlotAt(int focus);

    /** performAction(virtualViewId, action, arguments): whether the action was performed. */
    boolean onExtraCallback(int virtualViewId, int action, Bundle arguments);
}
