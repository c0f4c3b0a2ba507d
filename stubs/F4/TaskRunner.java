// Stand-in: OkHttp 4's okhttp3.internal.concurrent.TaskRunner (OkHttp 3.14.9 is served and has none), only its shared INSTANCE.
package F4;

public final class TaskRunner {

    /** TaskRunner.INSTANCE: the shared runner that connection pools schedule their cleanup on. */
    public static final TaskRunner INSTANCE = new TaskRunner();

    private TaskRunner() {
    }
}
