// Bridge: androidx.core.view.accessibility.AccessibilityNodeInfoCompat, under the name the code uses.
package N;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class FragmentContainer extends AccessibilityNodeInfoCompat {

    @SuppressWarnings("deprecation")
    public FragmentContainer(AccessibilityNodeInfo info) {
        super(info);
    }
}
