// Bridge: okhttp3.Cache (a final class), wrapped under the name the code uses.
package C4;

import java.io.File;

import okhttp3.Cache;

public final class DiskLruCache {

    /** The OkHttp disk cache this stands for. */
    public final Cache okHttpCache;

    public DiskLruCache(File directory, long maxSize) {
        this.okHttpCache = new Cache(directory, maxSize);
    }
}
