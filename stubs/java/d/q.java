// Stand-in for OkHttp's Headers under its shrunk name: wraps okhttp3.Headers.
package d;

import okhttp3.Headers;

public class q {
    public final Headers headers;

    public q(String[] namesAndValues) {
        this.headers = Headers.of(namesAndValues);
    }

    public String a(String name) {
        return headers.get(name);
    }
}
