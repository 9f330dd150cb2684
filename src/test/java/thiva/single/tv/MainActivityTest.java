/*
 * Drives MainActivity through a simulated returning open. openMain saves a verified purchase in
 * preferences, queues one details reply, launches the app and builds MainActivity from the intent
 * the splash started. Each test then clicks buttons and checks several results: the next started
 * intent, the player or web view built from it, the dialog shown for a mismatched package or
 * purchase code, and how often the interstitials record a show.
 */
package thiva.single.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import app.util.PrefsHelper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sudania24.sd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import thiva.single.tv.Activity.MainActivity;
import thiva.single.tv.Activity.Online_Activity;
import thiva.single.tv.Activity.SettingActivity;

public class MainActivityTest extends AppTestBase {
    /**
     * The package in the app-details record. A saved package_name that differs from it makes the
     * buttons refuse.
     */
    static final String APP = "com.sudania24.sd";

    /** A returning open, with the purchase a verified first open saved for packageName, through to MainActivity. */
    MainActivity openMain(String packageName, String... overrides) throws Exception {
        // Setting firstopenpurchasecode to false makes the splash skip the licence request, so the
        // single queued details reply is enough.
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        prefs.editor.putBoolean("firstopenpurchasecode", false).putString("package_name", packageName)
                .putString("purchase_code", details.getString("purchase_code")).apply();
        answer(details(overrides));
        // Relies on the splash reaching MainActivity. If it shows a dialog instead, no intent is
        // started and main is null.
        Intent main = shadowOf(AppStart.launch()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * getNextStartedActivity consumes the intent, so each click's result is read once, and null
     * means the click started nothing.
     */
    static Intent click(MainActivity main, int button) {
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void watchOpensThePlayerForTheVideoType() throws Exception {
        // The watch intent is used to build YoutubeActivity, whose web view must load the embed
        // path ending in the overridden live_url abc.
        Intent youtube = click(openMain(APP, "video_type", "youtube", "live_url", "abc"), R.id.watch);
        WebView web = Robolectric.buildActivity(YoutubeActivity.class, youtube).setup().get().findViewById(R.id.web);
        assertEquals("https://www.youtube.com/embed/abc", shadowOf(web).getLastLoadedUrl());

        // details still holds live_url abc from the first call, so the expected URI here is abc,
        // not the file's value.
        Intent online = click(openMain(APP, "video_type", "url"), R.id.watch);
        VideoView video = Robolectric.buildActivity(Online_Activity.class, online).setup().get().findViewById(R.id.video);
        assertEquals(details.getString("live_url"), shadowOf(video).getVideoURIString());

        // When the saved package differs from the app's, watch starts nothing and a dialog with
        // the expected message appears.
        assertNull(click(openMain("other.app"), R.id.watch));
        assertEquals("Examplesoft Key", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void openInAppSendsTheStreamToAnotherApp() throws Exception {
        // For YouTube, open-in-app sends a watch?v=abc URL built from live_url, not the embed
        // form.
        Intent youtube = click(openMain(APP, "video_type", "youtube", "live_url", "abc"), R.id.open_in_app);
        assertEquals("https://www.youtube.com/watch?v=abc", youtube.getDataString());

        Intent chooser = click(openMain(APP, "video_type", "url"), R.id.open_in_app);
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(details.getString("live_url"), view.getDataString());
        assertEquals("video/*", view.getType());

        // openMain saves the purchase code before details() applies overrides. So the saved code
        // is the file's, the reply says other, and the mismatch blocks the button with the
        // unauthorised-access title.
        assertNull(click(openMain(APP, "purchase_code", "other"), R.id.open_in_app));
        assertDialog(R.string.error_unauth_access, "Examplesoft Key");
    }

    @Test
    public void adMobInterstitialShowsOnEveryNthWatch() throws Exception {
        // AdMob is enabled with interval 2, so of clicks one to four, only the second and fourth
        // record a show.
        MainActivity main = openMain(APP, "interstital_ad", "true", "interstital_ad_click", "2");
        boolean[] shown = new boolean[4];
        for (int i = 0; i < 4; i++) {
            // Captured before the click, so its shown flag reflects this click even if adManager
            // holds a different interstitial afterwards.
            com.google.android.gms.ads.InterstitialAd ad = main.adManager.adMobInterstitial;
            // While consent is UNKNOWN, as setUp leaves it, each request's extras carry npa set to
            // 1.
            assertEquals("1", ad.request.extras.getString("npa"));
            click(main, R.id.watch);
            shown[i] = ad.shown;
        }
        assertArrayEquals(new boolean[] {false, true, false, true}, shown);
        // After consent turns PERSONALIZED, two more clicks (one full interval) lead to a request
        // with no extras bundle at all.
        ConsentInformation.status = ConsentStatus.PERSONALIZED;
        click(main, R.id.watch);
        click(main, R.id.watch);
        assertNull(main.adManager.adMobInterstitial.request.extras);
    }

    @Test
    public void facebookInterstitialShowsOnItsOwnInterval() throws Exception {
        // AdMob is off and Facebook is on with interval 3, so of three clicks only the third
        // records a show.
        MainActivity main = openMain(APP, "interstital_ad", "false",
                "facebook_interstital_ad", "true", "facebook_interstital_ad_click", "3");
        boolean[] shown = new boolean[3];
        for (int i = 0; i < 3; i++) {
            com.facebook.ads.InterstitialAd ad = main.adManager.facebookInterstitial;
            click(main, R.id.watch);
            shown[i] = ad.shown;
        }
        assertArrayEquals(new boolean[] {false, false, true}, shown);
    }

    @Test
    public void settingsSwitchIsKept() throws Exception {
        // Toggles the switch in one SettingActivity, then builds a second from the same intent.
        // Reading the opposite state there shows the change was persisted.
        Intent settings = click(openMain(APP), R.id.settings);
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        boolean before = first.<android.widget.Switch>findViewById(R.id.switch_button).isChecked();
        first.findViewById(R.id.switch_button).performClick();
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertTrue(before != reopened.<android.widget.Switch>findViewById(R.id.switch_button).isChecked());
    }
}
