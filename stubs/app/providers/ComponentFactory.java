// Stand-in: com.google.firebase.components.ComponentFactory (Firebase is not served), under the name the code uses; ComponentProvider and I2.e_2 are its other names.
package app.providers;

import components.DependencyContainer;

public interface ComponentFactory {

    /** create(container): builds the component from its dependencies. */
    Object create(DependencyContainer container);
}
