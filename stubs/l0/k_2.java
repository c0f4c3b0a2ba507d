// Bridge: androidx.transition.Transition.TransitionListener, under the name the code uses (b = start, c = end, f = cancel, a = pause, e = resume).
package l0;

import androidx.transition.Transition;

public interface k_2 extends Transition.TransitionListener {

    /** onTransitionStart(transition) */
    void b(m_2 transition);

    /** onTransitionEnd(transition) */
    void c(m_2 transition);

    /** onTransitionCancel(transition) */
    void f(m_2 transition);

    /** onTransitionPause(transition); the optimiser dropped the unused argument. */
    void a();

    /** onTransitionResume(transition); the optimiser dropped the unused argument. */
    void e();

    @Override
    default void onTransitionStart(Transition transition) {
        b(new m_2(transition));
    }

    @Override
    default void onTransitionEnd(Transition transition) {
        c(new m_2(transition));
    }

    @Override
    default void onTransitionCancel(Transition transition) {
        f(new m_2(transition));
    }

    @Override
    default void onTransitionPause(Transition transition) {
        a();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        e();
    }
}
