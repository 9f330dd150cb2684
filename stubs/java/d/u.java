// Stand-in for OkHttp's MultipartBody under its shrunk name: hands on to okhttp3.MultipartBody.
package d;

import e.h;
import java.util.List;
import okhttp3.MultipartBody;

public class u extends a0 {
    public static final t f = new t(MultipartBody.FORM);

    public u(h boundary, t type, List<a_2> parts) {
        super(build(boundary, type, parts));
    }

    static MultipartBody build(h boundary, t type, List<a_2> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.a.utf8()).setType(type.a);
        for (a_2 part : parts) {
            builder.addPart(part.headers.headers, part.body.body);
        }
        return builder.build();
    }

    public static void d(StringBuilder target, String key) {
        target.append('"').append(key.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22")).append('"');
    }

    public static class a_2 {
        final q headers;
        final a0 body;

        public a_2(q headers, a0 body) {
            this.headers = headers;
            this.body = body;
        }
    }
}
