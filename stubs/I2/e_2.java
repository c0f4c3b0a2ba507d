// Stand-in: com.google.firebase.components.ComponentFactory (Firebase is not served), under the obfuscated name the code implements.
package I2;

import app.providers.ComponentFactory;
import components.DependencyContainer;

public interface e_2 extends ComponentFactory {

    /** create(container). */
    Object create(C4.B_2 container);

    @Override
    default Object create(DependencyContainer container) {
        return create((C4.B_2) container);
    }
}
