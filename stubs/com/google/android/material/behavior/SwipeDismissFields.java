// Bridge: reads SwipeDismissBehavior's package-private swipe direction and dismiss listener, which
// M3.FcmPayloadHandler's copy of its dismiss action reads.
package com.google.android.material.behavior;

public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static int direction(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior behavior) {
        return behavior.listener;
    }
}
