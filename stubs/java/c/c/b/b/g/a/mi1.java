// Stand-in for the HTTP helper under its shrunk name: POSTs a body with OkHttp and returns the response's text.
package c.c.b.b.g.a;

import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class mi1 {
    static final OkHttpClient client = new OkHttpClient();

    public static String u0(String url, RequestBody body) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        }
    }
}
