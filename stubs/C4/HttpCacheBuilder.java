// Bridge: okhttp3.OkHttpClient.Builder (a final class), wrapped under the name the code uses; the code writes .cache.
package C4;

import okhttp3.OkHttpClient;

public final class HttpCacheBuilder {

    /** The response cache; handed to OkHttp's builder when the client is built. */
    public DiskLruCache cache;

    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public HttpCacheBuilder() {
    }

    /** builder.cache(cache).build(): the OkHttp client with the cache the code set. */
    public OkHttpClient build() {
        builder.cache(cache == null ? null : cache.okHttpCache);
        return builder.build();
    }
}
