// Bridge: reads SwipeDismissBehavior's package-private swipe direction and dismiss listener, which
// the optimiser's copy of its dismiss action (M3.FcmPayloadHandler) reads as fields j and g.
package com.google.android.material.behavior;

public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static int direction(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static s2.OnSwipeListener listener(SwipeDismissBehavior behavior) {
        SwipeDismissBehavior.OnDismissListener listener = behavior.listener;
        if (listener == null) {
            return null;
        }
        return new s2.OnSwipeListener() {
            @Override
            public void onDismiss(android.view.View view) {
                listener.onDismiss(view);
            }

            @Override
            public void onDragStateChanged(int state) {
                listener.onDragStateChanged(state);
            }
        };
    }
}
