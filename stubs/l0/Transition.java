// Bridge: androidx.transition.Transition, wrapped under the name the code uses.
package l0;


public final class Transition {

    /** The transition this stands for. */
    public final androidx.transition.Transition transition;

    public Transition(androidx.transition.Transition transition) {
        this.transition = transition;
    }
}
