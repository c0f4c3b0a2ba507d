// Stand-in: OkHttp 4's okhttp3.internal.concurrent.TaskRunner (OkHttp 3.14.9 is served and has none), only its shared INSTANCE.
package F4;

public final class c_2 {

    /** TaskRunner.INSTANCE: the shared runner that connection pools schedule their cleanup on. */
    public static final c_2 INSTANCE = new c_2();

    private c_2() {
    }
}
