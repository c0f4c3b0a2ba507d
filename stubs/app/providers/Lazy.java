// Stand-in: com.google.firebase.components.Lazy (Firebase is not served), under the name the code uses.
package app.providers;

import inject.Provider;

/** A provider that asks another once and keeps the instance. */
public abstract class Lazy implements Provider {
}
