package thiva.single.tv.Activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import app.ads.AdManager;
import app.purchase.AppConfig;
import app.purchase.AppDetailsListener;
import app.purchase.PurchaseCheckTask;
import app.util.PrefsHelper;

import com.sudania24.sd.R;

public class SplashActivity extends Activity {
    public PrefsHelper prefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefsHelper = new PrefsHelper(this);
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        AppConfig.isLargeScreen = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (new AdManager(this).isNetworkAvailable()) {
            new PurchaseCheckTask(this, new AppDetailsHandler(this)).execute();
        } else {
            showError(this, getString(R.string.err_internet_not_conn), getString(R.string.error_connect_net_tryagain));
        }
    }

    public static void showError(SplashActivity activity, String title, String message) {
        b.b.k.f_2.a_2 builder = new b.b.k.f_2.a_2(activity, AppConfig.isLargeScreen ? R.style.ThemeDialog2 : R.style.ThemeDialog);
        AlertController.b_2 params = builder.a;
        params.f = title;
        params.h = message;
        params.m = false;
        params.i = activity.getString(R.string.ok);
        params.j = (dialog, id) -> activity.finish();
        builder.a().show();
    }

    public static class AppDetailsHandler implements AppDetailsListener {
        public final SplashActivity activity;

        public AppDetailsHandler(SplashActivity splashActivity) {
            this.activity = splashActivity;
        }
    }
}
