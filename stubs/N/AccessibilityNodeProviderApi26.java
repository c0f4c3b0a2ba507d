// Stand-in: AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26 (package-private in core); the compat provider here adds no extra data, so it hands on as the API 19 one does.
package N;

/**
 * addExtraDataToAccessibilityNodeInfo is not overridden, so no extra data is ever added, unlike
 * the core class, which hands it to the compat provider.
 */
public class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {

    public AccessibilityNodeProviderApi26(AccessibilityNodeProviderCompat compat) {
        super(compat);
    }
}
