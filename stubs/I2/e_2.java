// Stand-in: com.google.firebase.components.ComponentFactory (Firebase is not served), under the obfuscated name the code implements (b = create).
package I2;

import app.providers.ComponentFactory;
import components.DependencyContainer;

public interface e_2 extends ComponentFactory {

    /** create(container). */
    Object b(C4.B_2 container);

    @Override
    default Object create(DependencyContainer container) {
        return b(container);
    }
}
