package thiva.single.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.purchase.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's host: starts the app under Robolectric against the servers at -Dapi and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        pointAt(System.getProperty("api", "http://127.0.0.1:8080"));
        Activity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println(dialog == null ? "dialog: none" : "dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
        System.out.println("started: " + (started == null ? "none" : started.getComponent().getClassName()));
    }

    /** Points the app-details API and the licence server at the base URL api. */
    static void pointAt(String api) {
        AppConfig.speedApiUrl = api + "/app/" + AppConfig.speedApiFile;
        AppConfig.licenseUrl = api + "/envato-purchase/" + AppConfig.speedApiFile;
    }

    /**
     * Launches the launcher activity as Android does, then runs the main looper, where AsyncTask results arrive
     * from their threads, until the activity shows a dialog or starts another one, ten seconds at most.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 1000 && ShadowAlertDialog.getLatestAlertDialog() == null
                && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
