/*
 * Entry screen: it records whether the screen is large, then checks for a network. With a network
 * it starts PurchaseCheckTask with an AppDetailsHandler. Without one it shows an error dialog that
 * cannot be cancelled, whose OK finishes the activity. The tests show that the task posts
 * app-details and licence requests and ends in a dialog or by starting MainActivity.
 */
package thiva.single.tv.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;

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
        // Masking keeps only the size bits of screenLayout. The size constants rise small, normal,
        // large, xlarge, so the >= LARGE test is true for large and xlarge.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        AppConfig.isLargeScreen = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        // Checked before any request, so with no network the server receives nothing, as
        // noNetworkShowsConnectionErrorAndSendsNothing asserts.
        if (new AdManager(this).isNetworkAvailable()) {
            new PurchaseCheckTask(this, new AppDetailsHandler(this)).execute();
        } else {
            showError(this, getString(R.string.err_internet_not_conn), getString(R.string.error_connect_net_tryagain));
        }
    }

    public static void showError(SplashActivity activity, String title, String message) {
        // The theme depends on isLargeScreen, so onCreate must set that value before any dialog is
        // shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppConfig.isLargeScreen ? R.style.ThemeDialog2 : R.style.ThemeDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancellable, so the only way out is OK, which finishes the splash.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.ok), (dialog, id) -> activity.finish());
        builder.create().show();
    }

    /**
     * A static nested class, so it holds the activity only through this explicit field. It
     * declares no methods of its own.
     */
    public static class AppDetailsHandler implements AppDetailsListener {
        public final SplashActivity activity;

        public AppDetailsHandler(SplashActivity splashActivity) {
            this.activity = splashActivity;
        }
    }
}
