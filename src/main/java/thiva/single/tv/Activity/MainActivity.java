/*
 * Main screen: it inflates its layout and creates the AdManager, passing itself as both arguments.
 * It then wires three buttons: watch and open-in-app go to listener classes, and settings starts
 * SettingActivity directly.
 */
package thiva.single.tv.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ads.AdEventListener;
import app.ads.AdManager;
import app.listeners.HomeClickListener;
import app.listeners.VideoClickListener;

import com.sudania24.sd.R;

public class MainActivity extends Activity implements AdEventListener {
    /**
     * Public so that MainActivityTest can read adMobInterstitial and facebookInterstitial from it
     * after clicks.
     */
    public AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this, this);
        findViewById(R.id.watch).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.open_in_app).setOnClickListener(new VideoClickListener(this));
        findViewById(R.id.settings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
    }
}
