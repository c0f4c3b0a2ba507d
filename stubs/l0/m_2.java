// Bridge: androidx.transition.Transition, wrapped under the name the code uses.
package l0;

import androidx.transition.Transition;

public final class m_2 {

    /** The transition this stands for. */
    public final Transition transition;

    public m_2(Transition transition) {
        this.transition = transition;
    }
}
