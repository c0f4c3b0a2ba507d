// Bridge: com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener, under the name the code uses.
package s2;

import com.google.android.material.behavior.SwipeDismissBehavior;

public interface OnSwipeListener extends SwipeDismissBehavior.OnDismissListener {
}
