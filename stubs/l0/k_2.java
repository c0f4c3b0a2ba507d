// Bridge: androidx.transition.Transition.TransitionListener, under the name the code uses; the code's own methods take the wrapped transition.
package l0;

import androidx.transition.Transition;

public interface k_2 extends Transition.TransitionListener {

    /** onTransitionStart(transition) */
    void onTransitionStart(m_2 transition);

    /** onTransitionEnd(transition) */
    void onTransitionEnd(m_2 transition);

    /** onTransitionCancel(transition) */
    void onTransitionCancel(m_2 transition);

    /** onTransitionPause(transition); the optimiser dropped the unused argument. */
    void onTransitionPause();

    /** onTransitionResume(transition); the optimiser dropped the unused argument. */
    void onTransitionResume();

    @Override
    default void onTransitionStart(Transition transition) {
        onTransitionStart(new m_2(transition));
    }

    @Override
    default void onTransitionEnd(Transition transition) {
        onTransitionEnd(new m_2(transition));
    }

    @Override
    default void onTransitionCancel(Transition transition) {
        onTransitionCancel(new m_2(transition));
    }

    @Override
    default void onTransitionPause(Transition transition) {
        onTransitionPause();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        onTransitionResume();
    }
}
