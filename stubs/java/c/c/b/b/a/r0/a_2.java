// Stand-in for AdMob's logger under its shrunk name (ad service, not rebuilt).
package c.c.b.b.a.r0;

import android.util.Log;

public class a_2 {
    public static void Z1(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
