// Stand-in: com.google.firebase.components.ComponentContainer (Firebase is not served), only the members the code uses.
package components;

import java.util.Set;

public interface ComponentContainer {

    /** get(type): the component registered for the type. */
    Object get(Class type);

    /** setOf(qualified): every component registered under the qualified type. */
    Set setOf(I2.Qualified qualified);
}
