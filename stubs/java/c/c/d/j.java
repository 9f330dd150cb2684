// Stand-in for Gson under its shrunk name: hands on to com.google.gson.Gson.
package c.c.d;

import c.c.d.c0.z.f_2;
import com.google.gson.Gson;
import java.lang.reflect.Type;

public class j {
    final Gson gson = new Gson();

    public void h(Object src, Type type, f_2 writer) {
        gson.toJson(src, type, writer.writer);
    }
}
