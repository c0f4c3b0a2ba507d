// Stand-in: AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19 (package-private in core), a platform AccessibilityNodeProvider handing on to the compat provider.
package N;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * findAccessibilityNodeInfosByText is not overridden, so text searches get the platform default of
 * null rather than the compat provider's answer.
 */
public class AccessibilityNodeProviderApi19 extends AccessibilityNodeProvider {

    public final AccessibilityNodeProviderCompat compat;

    public AccessibilityNodeProviderApi19(AccessibilityNodeProviderCompat compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = compat.createAccessibilityNodeInfo(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = compat.findFocus(focus);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
