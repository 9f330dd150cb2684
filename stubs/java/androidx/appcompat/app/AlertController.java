// Stand-in for androidx.appcompat's AlertController (not on the registries here): b_2 holds a dialog's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        public CharSequence f, h, i;
        public boolean m = true;
        public DialogInterface.OnClickListener j;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
