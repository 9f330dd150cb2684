// Stand-in for AdMob's InterstitialAd under its shrunk name (ad service, not rebuilt): loads at once, records a show.
package c.c.b.b.a;

import android.content.Context;
import c.c.b.b.g.a.kj2;

public class j {
    public final kj2 a = new kj2();
    public d_2 request;
    public boolean shown;

    public j(Context context) {
    }

    public void c(String adUnitId) {
    }

    public void a(d_2 adRequest) {
        request = adRequest;
        a.e = new kj2.a_2();
    }

    public void b(b_2 listener) {
    }

    public void e() {
        shown = true;
    }
}
