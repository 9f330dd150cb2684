/*
 * Opens the private preferences file named setting and keeps one editor on it. Writes made through
 * that editor persist only after apply or commit.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }
}
