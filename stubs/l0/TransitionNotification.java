// Stand-in: androidx.transition's Transition.TransitionNotification (transition >= 1.5; the served transition has none), the call that tells one listener of one event.
package l0;

public interface TransitionNotification {

    /** notifyListener(listener, transition) */
    void notifyListener(TransitionListener listener, Transition transition);
}
