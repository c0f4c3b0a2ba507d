// Stand-in: com.google.firebase.components.Component (Firebase is not served), under the name the code uses; only the factory the code reads.
package app.providers;

public final class ComponentDefinition {

    /** The factory that builds the component. */
    public ComponentFactory factory;
}
