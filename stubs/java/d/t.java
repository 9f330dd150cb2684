// Stand-in for OkHttp's MediaType under its shrunk name: wraps okhttp3.MediaType; b is its type.
package d;

import okhttp3.MediaType;

public class t {
    public final MediaType a;
    public final String b;

    public t(MediaType mediaType) {
        this.a = mediaType;
        this.b = mediaType.type();
    }
}
