/*
 * Shows one switch whose starting state is the boolean stored under switch in the setting
 * preferences, false when absent. SettingSwitchListener handles later changes, which the test
 * shows survive reopening the screen.
 */
package thiva.single.tv.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.listeners.SettingSwitchListener;
import app.util.PrefsHelper;

import com.nemosofts.library.SwitchButton.SwitchButton;
import com.sudania24.sd.R;

public class SettingActivity extends Activity {
    public PrefsHelper prefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefsHelper = new PrefsHelper(this);
        SwitchButton switchButton = findViewById(R.id.switch_button);
        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the listener as if the user had toggled.
        switchButton.setChecked(prefsHelper.sharedPreferences.getBoolean("switch", false));
        switchButton.setOnCheckedChangeListener(new SettingSwitchListener(this));
    }
}
