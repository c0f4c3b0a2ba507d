// Stand-in: androidx.transition's Transition.TransitionNotification (transition >= 1.5; the served transition has none), the call that tells one listener of one event.
package l0;

public interface l_2 {

    /** notifyListener(listener, transition) */
    void notifyListener(k_2 listener, m_2 transition);
}
