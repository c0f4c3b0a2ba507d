// Bridge: com.android.volley.RequestQueue, under the name the code uses (a = add, e.a() = start); built as Volley.newRequestQueue builds it.
package r0;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class j_2 extends RequestQueue {
    /** Starts the queue's dispatchers; a queue that already runs is left running. */
    public final Starter e = new Starter();

    private volatile boolean running;

    /** The disk cache in the app's cache folder and a network over HurlStack, as Volley.newRequestQueue uses. */
    public j_2(Context context) {
        super(new DiskBasedCache(cacheFolder(context.getApplicationContext())),
                new BasicNetwork(new HurlStack()));
    }

    private static DiskBasedCache.FileSupplier cacheFolder(Context appContext) {
        return () -> new File(appContext.getCacheDir(), "volley");
    }

    /** add under its obfuscated name. */
    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    @Override
    public void start() {
        super.start();
        running = true;
    }

    @Override
    public void stop() {
        super.stop();
        running = false;
    }

    public final class Starter {

        public void a() {
            if (!running) {
                j_2.this.start();
            }
        }

        public void start() {
            a();
        }
    }
}
