/*
 * Fetches app details from speedApiUrl in the background and copies ad settings, links, contact
 * text, the purchase code and the license key into AppConfig. Back on the main thread, it picks
 * the splash screen's next step. On first launch ("firstopenpurchasecode" unset), it runs
 * PurchaseVerifyTask. On later launches, it rebuilds purchaseInfo from saved preferences and opens
 * MainActivity. A server "success" of -1 shows the server's message, and any exception shows a
 * server error.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import app.ads.AdManager;
import app.listeners.SplashCallbackListener;
import app.util.HttpHelper;
import app.util.PrefsHelper;

import com.sudania24.sd.R;

import org.json.JSONArray;
import org.json.JSONObject;

import thiva.single.tv.Activity.MainActivity;
import thiva.single.tv.Activity.SplashActivity;

public class PurchaseCheckTask extends AsyncTask<String, String, String> {
    public AppDetailsListener callback;
    /**
     * Used only to build the request body. The one-argument AdManager constructor loads no ads.
     */
    public AdManager requestBuilder;
    /**
     * success stays "0" unless a response entry contains a "success" key.
     */
    public String message = "", success = "0";

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // method_name is app_details, so no key_id is sent, because the key is added only for
            // the "nemosofts" method.
            String json = HttpHelper.post(AppConfig.speedApiUrl, requestBuilder.buildPurchaseRequest("app_details", ""));
            JSONObject mainJson = new JSONObject(json);
            // If the key is absent, AppConfig is left unchanged, yet the result is still "1" and
            // the flow continues with default values.
            if (mainJson.has("nemosofts")) {
                JSONArray jsonArray = mainJson.getJSONArray("nemosofts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    // Entries without "success" carry details and entries with it carry status.
                    // All entries are processed in order, so a later details entry overwrites an
                    // earlier one.
                    if (!objJson.has("success")) {
                        AppConfig.bannerAdId = objJson.getString("banner_ad_id");
                        AppConfig.interstitialAdId = objJson.getString("interstital_ad_id");

                        AppConfig.bannerAdEnabled = Boolean.parseBoolean(objJson.getString("banner_ad"));
                        // parseBoolean yields true only for "true" in any letter case; any other
                        // string disables the ad.
                        AppConfig.interstitialAdEnabled = Boolean.parseBoolean(objJson.getString("interstital_ad"));
                        AppConfig.publisherId = objJson.getString("publisher_id");
                        // An empty value keeps the previous interval, 5 by default. A non-numeric
                        // value throws NumberFormatException, which ends the task with "0".
                        if (!objJson.getString("interstital_ad_click").equals(""))
                            AppConfig.interstitialClickInterval = Integer.parseInt(objJson.getString("interstital_ad_click"));

                        AppConfig.facebookBannerAdId = objJson.getString("facebook_banner_ad_id");
                        AppConfig.facebookInterstitialAdId = objJson.getString("facebook_interstital_ad_id");

                        AppConfig.facebookBannerEnabled = Boolean.parseBoolean(objJson.getString("facebook_banner_ad"));
                        AppConfig.facebookInterstitialEnabled = Boolean.parseBoolean(objJson.getString("facebook_interstital_ad"));
                        if (!objJson.getString("facebook_interstital_ad_click").equals(""))
                            AppConfig.facebookInterstitialClickInterval = Integer.parseInt(objJson.getString("facebook_interstital_ad_click"));

                        AppConfig.videoType = objJson.getString("video_type");
                        AppConfig.liveUrl = objJson.getString("live_url");

                        AppConfig.facebookUrl = objJson.getString("facebook");
                        AppConfig.twitterUrl = objJson.getString("twitter");
                        AppConfig.instagramUrl = objJson.getString("instagram");
                        AppConfig.youtubeUrl = objJson.getString("youtube");

                        AppConfig.company = objJson.getString("company");
                        AppConfig.email = objJson.getString("email");
                        AppConfig.website = objJson.getString("website");
                        AppConfig.contact = objJson.getString("contact");
                        AppConfig.description = objJson.getString("description");
                        AppConfig.purchaseCode = objJson.getString("purchase_code");
                        // This key is what PurchaseVerifyTask sends next as key_id.
                        AppConfig.licenseKey = objJson.getString("nemosofts_key");
                    } else {
                        success = objJson.getString("success");
                        message = objJson.getString("msg");
                    }
                }
            }
            // "1" means only that the request and parsing succeeded. Whether the app is authorized
            // is decided from success in onPostExecute.
            return "1";

        } catch (Exception e) {
            // A missing field makes getString throw, so fields already assigned stay in AppConfig
            // while the result becomes "0".
            e.printStackTrace();
        }

        return "0";
    }

    @Override
    public void onPostExecute(String result) {
        // The callback must be a SplashActivity.AppDetailsHandler, or this throws
        // ClassCastException.
        SplashActivity activity = ((SplashActivity.AppDetailsHandler) callback).activity;
        if (result.equals("1")) {
            // Only "-1" counts as a rejection; the default "0" and any other value proceed.
            if (!success.equals("-1")) {
                // The default true sends the first launch to verification. PurchaseVerifyTask sets
                // this flag to false after a successful match.
                if (activity.prefsHelper.sharedPreferences.getBoolean("firstopenpurchasecode", true)) {
                    Toast.makeText(activity, "load Settings", Toast.LENGTH_SHORT).show();
                    new PurchaseVerifyTask(activity, new SplashCallbackListener(activity)).execute(new String[0]);
                } else {
                    PrefsHelper prefs = activity.prefsHelper;
                    // These keys match those written by PurchaseVerifyTask; a missing key yields
                    // an empty string.
                    AppConfig.purchaseInfo = new PurchaseInfo(
                            prefs.sharedPreferences.getString("purchase_code", ""),
                            prefs.sharedPreferences.getString("product_name", ""),
                            prefs.sharedPreferences.getString("purchase_date", ""),
                            prefs.sharedPreferences.getString("buyer_name", ""),
                            prefs.sharedPreferences.getString("license_type", ""),
                            prefs.sharedPreferences.getString("nemosofts_key", ""),
                            prefs.sharedPreferences.getString("package_name", "")
                    );
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // Finishing the splash screen keeps the back button from returning to it.
                    activity.finish();
                }
            } else {
                SplashActivity.showError(activity, activity.getString(R.string.error_unauth_access), message);
            }
        } else {
            SplashActivity.showError(activity, activity.getString(R.string.server_error), activity.getString(R.string.err_server));
        }
        super.onPostExecute(result);
    }

    public PurchaseCheckTask(Context context, AppDetailsListener appDetailsListener) {
        this.callback = appDetailsListener;
        this.requestBuilder = new AdManager(context);
    }


}
