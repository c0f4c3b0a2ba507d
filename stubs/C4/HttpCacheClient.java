// Bridge: okhttp3.OkHttpClient (its Builder constructor is package-private), wrapping the client built from the code's builder.
package C4;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpCacheClient implements Call.Factory {

    /** The OkHttp client this stands for. */
    public final OkHttpClient client;

    public HttpCacheClient(HttpCacheBuilder builder) {
        this.client = builder.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
