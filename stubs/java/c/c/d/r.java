// Stand-in for Gson's JsonObject under its shrunk name: wraps com.google.gson.JsonObject.
package c.c.d;

import com.google.gson.JsonObject;

public class r {
    final JsonObject json;

    public r(JsonObject json) {
        this.json = json;
    }

    public void j(String name, String value) {
        json.addProperty(name, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
