// Stand-in for Okio's ByteString under its shrunk name: wraps okio.ByteString.
package e;

import okio.ByteString;

public class h {
    public final ByteString a;

    h(ByteString bytes) {
        this.a = bytes;
    }

    public static h g(String text) {
        return new h(ByteString.encodeUtf8(text));
    }
}
