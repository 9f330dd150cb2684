// Stand-in for Gson's JSON tree writer under its shrunk name: wraps com.google.gson's JsonTreeWriter.
package c.c.d.c0.z;

import c.c.d.r;
import com.google.gson.internal.bind.JsonTreeWriter;

public class f_2 {
    public final JsonTreeWriter writer = new JsonTreeWriter();

    public r U() {
        return new r(writer.get().getAsJsonObject());
    }
}
