// Stand-in for OkHttp's RequestBody under its shrunk name: holds the real okhttp3.RequestBody.
package d;

import okhttp3.RequestBody;

public abstract class a0 {
    public final RequestBody body;

    protected a0(RequestBody body) {
        this.body = body;
    }
}
