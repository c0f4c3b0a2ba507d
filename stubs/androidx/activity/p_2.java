// Bridge: androidx.activity.EdgeToEdge, under the name the code uses.
package androidx.activity;

public final class p_2 {

    private p_2() {
    }

    /** EdgeToEdge.enable(activity) with the default system bar styles. */
    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
