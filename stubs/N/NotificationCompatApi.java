// Stand-in: AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19 (package-private in core), a platform AccessibilityNodeProvider handing on to the compat provider.
package N;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class NotificationCompatApi extends AccessibilityNodeProvider {

    public final ItemSource compat;

    public NotificationCompatApi(ItemSource compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        FragmentContainer info = compat.lookupSlot(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        FragmentContainer info = compat.lookupSlotAt(focus);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.onExtraCallback(virtualViewId, action, arguments);
    }
}
