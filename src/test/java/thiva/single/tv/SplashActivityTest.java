/*
 * Launches the app against the mock server in each outcome: no network, unreachable server,
 * refused details, refused or mismatched licence, accepted licence, and a returning open. Replies
 * are queued in the order the app requests them, details first and then the licence. The tests
 * check the decoded request bodies, the AppConfig values filled from details, the saved
 * preferences, and the dialog or MainActivity start that ends the splash.
 */
package thiva.single.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import app.purchase.AppConfig;
import app.util.PrefsHelper;

import com.sudania24.sd.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import thiva.single.tv.Activity.MainActivity;

public class SplashActivityTest extends AppTestBase {
    /**
     * A record with success -1 and message refused. Tests expect msg as the dialog message
     * whichever server sends it.
     */
    static final String REFUSAL = "{\"nemosofts\":[{\"success\":\"-1\",\"msg\":\"refused\"}]}";

    /**
     * A licence record with one-letter values, so a test can tell which value was saved (c for
     * purchase_code). Only packageName varies, and it decides acceptance.
     */
    static String licence(String packageName) {
        return "{\"nemosofts\":[{\"purchase_code\":\"c\",\"product_name\":\"p\",\"purchase_date\":\"d\",\"buyer_name\":\"b\","
                + "\"license_type\":\"l\",\"nemosofts_key\":\"k\",\"package_name\":\"" + packageName + "\"}]}";
    }

    @Test
    public void firstOpenLoadsDetailsThenShowsLicenceRefusal() throws Exception {
        // The details reply sets interval "3", which must reach
        // AppConfig.interstitialClickInterval as the number 3, followed by a licence refusal.
        answer(details("interstital_ad_click", "3"), REFUSAL);
        AppStart.launch();
        // Requests are read in arrival order: first app_details with the app's package, then the
        // licence check.
        JSONObject appDetails = sent();
        assertEquals("app_details", appDetails.getString("method_name"));
        assertEquals("com.sudania24.sd", appDetails.getString("package_name"));
        assertEquals(details.getString("video_type"), AppConfig.videoType);
        assertEquals(details.getString("live_url"), AppConfig.liveUrl);
        assertEquals(details.getString("interstital_ad_id"), AppConfig.interstitialAdId);
        assertEquals(3, AppConfig.interstitialClickInterval);
        JSONObject licence = sent();
        assertEquals("nemosofts", licence.getString("method_name"));
        // The licence request carries the record's nemosofts_key as key_id, so it can only follow
        // the details reply.
        assertEquals(details.getString("nemosofts_key"), licence.getString("key_id"));
        assertEquals("load Settings", ShadowToast.getTextOfLatestToast());
        assertDialog(R.string.error_nemosofts_key, "refused");
    }

    @Test
    public void unreachableServerShowsServerError() throws Exception {
        // With the server shut down the connection fails, which the app reports with the
        // server_error dialog.
        server.shutdown();
        AppStart.launch();
        assertDialog(R.string.server_error, string(R.string.err_server));
    }

    @Test
    public void refusedDetailsShowUnauthorisedAccess() throws Exception {
        answer(REFUSAL);
        AppStart.launch();
        assertDialog(R.string.error_unauth_access, "refused");
    }

    @Test
    public void noNetworkShowsConnectionErrorAndSendsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network so the splash takes its no-network branch. The request count
        // of 0 then proves the check runs before any request.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppStart.launch();
        assertDialog(R.string.err_internet_not_conn, string(R.string.error_connect_net_tryagain));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void acceptedLicenceIsSavedAndOpensMain() throws Exception {
        // A licence for the app's own package is accepted: firstopenpurchasecode becomes false, c
        // is saved and MainActivity starts.
        answer(details(), licence("com.sudania24.sd"));
        Activity splash = AppStart.launch();
        PrefsHelper prefs = new PrefsHelper(splash);
        // The default is true, so reading false proves the app wrote the flag.
        assertFalse(prefs.sharedPreferences.getBoolean("firstopenpurchasecode", true));
        assertEquals("c", prefs.sharedPreferences.getString("purchase_code", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void licenceForAnotherPackageIsRefused() throws Exception {
        // The same licence naming other.app is refused with the create-key message.
        answer(details(), licence("other.app"));
        AppStart.launch();
        assertDialog(R.string.error_nemosofts_key, string(R.string.create_nemosofts_key));
    }

    @Test
    public void returningOpenRestoresPurchaseWithoutLicenceRequest() throws Exception {
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        // With first open already done and a code saved, only details are requested (count 1), and
        // the saved code is loaded into AppConfig.purchaseInfo.
        prefs.editor.putBoolean("firstopenpurchasecode", false).putString("purchase_code", "saved").apply();
        answer(details());
        Activity splash = AppStart.launch();
        assertEquals("saved", AppConfig.purchaseInfo.purchaseCode);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.getRequestCount());
    }
}
