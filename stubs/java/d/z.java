// Stand-in for OkHttp's body over a byte range under its shrunk name: hands on to okhttp3.RequestBody.create.
package d;

import okhttp3.RequestBody;

public class z extends a0 {
    public z(t contentType, long byteCount, byte[] content, int offset) {
        super(RequestBody.create(contentType == null ? null : contentType.a, content, offset, (int) byteCount));
    }
}
