// Stand-in for AdMob's interstitial internals under its shrunk name (ad service, not rebuilt): e is set once an ad has loaded.
package c.c.b.b.g.a;

import android.os.RemoteException;

public class kj2 {
    public a_2 e;

    public static class a_2 {
        public boolean s() throws RemoteException {
            return true;
        }
    }
}
