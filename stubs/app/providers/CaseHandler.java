// Stand-in: the no-op Deferred.DeferredHandler of com.google.firebase.components.OptionalProvider (Firebase is not served), under the name the code uses; only its constructor is called.
package app.providers;

public final class CaseHandler {

    /** Which merged handler this is; the code builds only kind 1, the no-op one. */
    public final int kind;

    public CaseHandler(int kind) {
        this.kind = kind;
    }
}
