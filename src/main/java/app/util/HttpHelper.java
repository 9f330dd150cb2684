/*
 * Sends a blocking POST through one OkHttp client shared by all calls, and returns the whole
 * response body as text.
 */
package app.util;

import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    static final OkHttpClient client = new OkHttpClient();

    /**
     * Throws IOException when the call fails. Any HTTP status still returns its body, because the
     * status is never checked.
     */
    public static String post(String url, RequestBody body) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        }
    }
}
