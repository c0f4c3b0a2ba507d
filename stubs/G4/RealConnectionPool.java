// Bridge: OkHttp's connection pool (OkHttp 4's RealConnectionPool), wrapping the served okhttp3.ConnectionPool (a final class).
package G4;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public final class RealConnectionPool {

    /** The OkHttp pool this stands for: 5 idle connections kept alive for 5 time units. */
    public final ConnectionPool pool;

    public RealConnectionPool(F4.TaskRunner taskRunner, TimeUnit timeUnit) {
        // OkHttp 3 runs its cleanup on its own executor, so the task runner has nothing to hand on.
        this.pool = new ConnectionPool(5, 5L, timeUnit);
    }
}
