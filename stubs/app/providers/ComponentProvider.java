// Stand-in: com.google.firebase.components.ComponentFactory (Firebase is not served), under the name the code uses (CaseListener implements it with a wider parameter).
package app.providers;

import components.ComponentContainer;
import components.DependencyContainer;

public interface ComponentProvider extends ComponentFactory {

    /** create(container). */
    Object create(ComponentContainer container);

    @Override
    default Object create(DependencyContainer container) {
        return create((ComponentContainer) container);
    }
}
