// Stand-in for OkHttp's internal Util under its shrunk name: hands on to okhttp3.internal.Util.
package d.g0;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okhttp3.internal.Util;

public class c_2 {
    public static final Charset i = StandardCharsets.UTF_8;

    public static void e(long arrayLength, long offset, long count) {
        Util.checkOffsetAndCount(arrayLength, offset, count);
    }
}
