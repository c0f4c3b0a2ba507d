// Stand-in: com.google.firebase.components.ComponentFactory (Firebase is not served), under the name the code uses.
package app.providers;

import components.ComponentContainer;

public interface ComponentFactory {

    /** create(container): builds the component from its dependencies. */
    Object create(ComponentContainer container);
}
