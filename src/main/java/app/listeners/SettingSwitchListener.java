/*
 * Saves the settings switch state under the "switch" preference key on every change, through the
 * settings activity's shared editor.
 */
package app.listeners;

import com.nemosofts.library.SwitchButton.SwitchButton;

import thiva.single.tv.Activity.SettingActivity;

public class SettingSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public SettingSwitchListener (SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.prefsHelper.editor.putBoolean("switch", isChecked);
        // apply writes asynchronously and does not report failure.
        activity.prefsHelper.editor.apply();
    }
}
