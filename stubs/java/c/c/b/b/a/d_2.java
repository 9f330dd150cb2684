// Stand-in for AdMob's AdRequest and its builder under their shrunk names (ad service, not rebuilt).
package c.c.b.b.a;

import android.os.Bundle;

public class d_2 {
    public final Bundle extras;

    d_2(Bundle extras) {
        this.extras = extras;
    }

    public static class a_2 {
        Bundle extras;

        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras = networkExtras;
            return this;
        }

        public d_2 b() {
            return new d_2(extras);
        }
    }
}
