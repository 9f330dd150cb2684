// Stand-in for androidx.appcompat's AlertDialog and its builder under their shrunk names: hands on to android.app.AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import androidx.appcompat.app.AlertController;

public class f_2 extends AlertDialog {
    f_2(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        public final AlertController.b_2 a;
        final int theme;

        public a_2(Context context, int theme) {
            this.a = new AlertController.b_2(context);
            this.theme = theme;
        }

        public f_2 a() {
            f_2 dialog = new f_2(a.a, theme);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            dialog.setCancelable(a.m);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            return dialog;
        }
    }
}
