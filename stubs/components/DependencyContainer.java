// Stand-in: com.google.firebase.components.ComponentContainer (Firebase is not served), under the name the code uses; the members are those of C4.B_2.
package components;

public interface DependencyContainer extends ComponentContainer {
}
