// Bridge: androidx.transition.Transition.TransitionListener, under the name the code uses; the code's own methods take the wrapped transition.
package l0;


public interface TransitionListener extends androidx.transition.Transition.TransitionListener {

    /** onTransitionStart(transition) */
    void onTransitionStart(Transition transition);

    /** onTransitionEnd(transition) */
    void onTransitionEnd(Transition transition);

    /** onTransitionCancel(transition) */
    void onTransitionCancel(Transition transition);

    /** onTransitionPause(transition); the optimiser dropped the unused argument. */
    void onTransitionPause();

    /** onTransitionResume(transition); the optimiser dropped the unused argument. */
    void onTransitionResume();

    @Override
    default void onTransitionStart(androidx.transition.Transition transition) {
        // A new wrapper is made on every call, so two events of one transition never share an
        // l0.Transition object; compare its transition field instead.
        onTransitionStart(new Transition(transition));
    }

    @Override
    default void onTransitionEnd(androidx.transition.Transition transition) {
        onTransitionEnd(new Transition(transition));
    }

    @Override
    default void onTransitionCancel(androidx.transition.Transition transition) {
        onTransitionCancel(new Transition(transition));
    }

    @Override
    default void onTransitionPause(androidx.transition.Transition transition) {
        onTransitionPause();
    }

    @Override
    default void onTransitionResume(androidx.transition.Transition transition) {
        onTransitionResume();
    }
}
