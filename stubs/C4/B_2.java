// Stand-in: com.google.firebase.components.ComponentContainer (Firebase is not served), under the obfuscated name the code uses; components.ComponentContainer and components.DependencyContainer extend it.
package C4;

import java.util.Set;

public interface B_2 {

    /** get(type): the component registered for the type. */
    Object get(Class type);

    /** setOf(qualified): every component registered under the qualified type. */
    Set setOf(I2.r_2 qualified);
}
