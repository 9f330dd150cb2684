/*
 * Verifies AppConfig.licenseKey against licenseUrl in the background and builds
 * AppConfig.purchaseInfo from the response. On the main thread, if the response's package name
 * matches this build's application ID, it saves the details to preferences, clears the first-open
 * flag and opens MainActivity, so later launches skip this request. A "success" of -1, a package
 * mismatch, or any exception each shows a different error on the splash screen.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import app.ads.AdManager;
import app.listeners.SplashCallbackListener;
import app.util.HttpHelper;
import app.util.PrefsHelper;

import com.sudania24.sd.BuildConfig;
import com.sudania24.sd.R;

import org.json.JSONArray;
import org.json.JSONObject;

import thiva.single.tv.Activity.MainActivity;
import thiva.single.tv.Activity.SplashActivity;

public class PurchaseVerifyTask extends AsyncTask<String, String, String> {
    /**
     * This must be a SplashCallbackListener, because onPostExecute casts it to reach the activity.
     */
    public PurchaseCallback callback;
    public AdManager requestBuilder;
    public String message = "", success = "0";

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String APIURL = AppConfig.licenseUrl;

        try {
            // key_id carries the license key that PurchaseCheckTask stored just before starting
            // this task.
            String json = HttpHelper.post(APIURL, requestBuilder.buildPurchaseRequest("nemosofts", AppConfig.licenseKey));
            JSONObject mainJson = new JSONObject(json);
            // Without this key, purchaseInfo keeps its earlier value, which may be null and would
            // then fail at the package-name check.
            if (mainJson.has("nemosofts")) {
                JSONArray jsonArray = mainJson.getJSONArray("nemosofts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    // If several details entries arrive, the last one wins.
                    if (!objJson.has("success")) {
                        String purchaseCode = objJson.getString("purchase_code");
                        String productName = objJson.getString("product_name");
                        String purchaseDate = objJson.getString("purchase_date");
                        String buyerName = objJson.getString("buyer_name");
                        String licenseType = objJson.getString("license_type");
                        String licenseKey = objJson.getString("nemosofts_key");
                        String packageName = objJson.getString("package_name");

                        AppConfig.purchaseInfo = new PurchaseInfo(
                                purchaseCode,
                                productName,
                                purchaseDate,
                                buyerName,
                                licenseType,
                                licenseKey,
                                packageName
                        );
                    } else {
                        success = objJson.getString("success");
                        message = objJson.getString("msg");
                    }
                }
            }
            // "1" means only that the request and parsing succeeded; the package check happens in
            // onPostExecute.
            return "1";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    @Override
    public void onPostExecute(String result) {
        SplashCallbackListener listener = (SplashCallbackListener) callback;
        SplashActivity activity = listener.activity;
        if (result.equals("1")) {
            // The server's rejection is checked first, so its message takes precedence over the
            // package comparison.
            if (success.equals("-1")) {
                SplashActivity.showError(activity, activity.getString(R.string.error_nemosofts_key), message);
            } else if (BuildConfig.APPLICATION_ID.equals(AppConfig.purchaseInfo.packageName)) {
                PrefsHelper prefs = activity.prefsHelper;
                // Clearing this flag makes PurchaseCheckTask read the saved details on the next
                // launch instead of verifying again.
                prefs.editor.putBoolean("firstopenpurchasecode", false);
                prefs.editor.apply();
                PurchaseInfo info = AppConfig.purchaseInfo;
                // These keys must match the ones PurchaseCheckTask reads when rebuilding
                // purchaseInfo.
                prefs.editor.putString("purchase_code", info.purchaseCode);
                prefs.editor.putString("product_name", info.productName);
                prefs.editor.putString("purchase_date", info.purchaseDate);
                prefs.editor.putString("buyer_name", info.buyerName);
                prefs.editor.putString("license_type", info.licenseType);
                prefs.editor.putString("nemosofts_key", info.licenseKey);
                prefs.editor.putString("package_name", info.packageName);
                prefs.editor.apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                // The response was valid, but its package name is not this build's application ID.
                SplashActivity.showError(activity, activity.getString(R.string.error_nemosofts_key), activity.getString(R.string.create_nemosofts_key));
            }
        } else {
            // Result "0" covers any exception, such as a network, JSON or missing-field error, and
            // all of them are shown as a connection error.
            SplashActivity.showError(activity, activity.getString(R.string.err_internet_not_conn), activity.getString(R.string.error_connect_net_tryagain));
        }
        super.onPostExecute(result);
    }

    public PurchaseVerifyTask(Context context, PurchaseCallback purchaseAppCallback) {
        this.callback = purchaseAppCallback;
        this.requestBuilder = new AdManager(context);
    }


}
