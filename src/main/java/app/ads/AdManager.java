/*
 * Builds the multipart request body sent to the app-details and license endpoints, and loads and
 * shows interstitial ads from one of two networks chosen by AppConfig flags. Request parameters
 * are serialized to JSON, extended with method-specific fields, Base64-encoded and placed in a
 * single form part. loadAds creates a new interstitial for the active network, and
 * showInterstitialAd counts calls in the shared static AppConfig.adClickCounter. It shows an ad
 * only on every Nth call and reloads after such a call. showInvalidKeyDialog is the error dialog
 * the click listeners fall back to when license data does not match.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;

import app.purchase.AppConfig;
import app.util.ParamsSerializer;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.sudania24.sd.R;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdManager {
    public Context context;
    /**
     * Only one of these two fields is assigned per loadAds call, and AdMob takes precedence when
     * both interstitial flags are true.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd facebookInterstitial;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * The listener argument is not stored. This constructor starts loading an interstitial
     * immediately, using whatever AppConfig ad settings exist at construction time.
     */
    public AdManager(Context context, AdEventListener listener) {
        this.context = context;
        loadAds();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false both when there is no active network and when the active one is not yet
        // connected.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The result depends on the method: "nemosofts" adds key_id with licenseKey, while any other
     * method, such as "app_details", carries only method_name and package_name, and licenseKey is
     * ignored. A null method throws at the switch.
     */
    public RequestBody buildPurchaseRequest(String method, String licenseKey) {
        Gson gson = new Gson();
        ParamsSerializer params = new ParamsSerializer();
        JsonTreeWriter treeWriter = new JsonTreeWriter();
        // Writing into a JsonTreeWriter produces an in-memory tree. The cast below assumes
        // ParamsSerializer serializes to a JSON object and would throw ClassCastException
        // otherwise.
        gson.toJson(params, ParamsSerializer.class, treeWriter);
        JsonObject data = (JsonObject) treeWriter.get();

        data.addProperty("method_name", method );
        data.addProperty("package_name", context.getPackageName() );
        switch (method) {
            case "nemosofts":
                data.addProperty("key_id", licenseKey );
                break;
        }

        // Multipart form body with a single "data" part holding the Base64-encoded JSON
        String boundary = UUID.randomUUID().toString();
        MediaType formType = MultipartBody.FORM;
        // These checks mirror those in MultipartBody.Builder.setType. MultipartBody.FORM is
        // multipart/form-data, so both checks pass.
        if (formType == null) {
            throw new NullPointerException("type == null");
        }
        if (!formType.type().equals("multipart")) {
            throw new IllegalArgumentException("multipart != " + formType);
        }
        // Base64.DEFAULT wraps lines at 76 characters and appends a newline, so the server
        // receives line-broken Base64 text of the JSON.
        byte[] encoded = Base64.encode(data.toString().getBytes(), Base64.DEFAULT);
        // Base64 output is pure ASCII, so re-encoding it as UTF-8 leaves the bytes unchanged.
        byte[] bytes = new String(encoded).getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        // A null media type means the part carries no Content-Type header, only its
        // Content-Disposition.
        RequestBody body = RequestBody.create(null, bytes, 0, length);
        StringBuilder disposition = new StringBuilder("form-data; name=");
        disposition.append("\"data\"");
        Headers headers = Headers.of("Content-Disposition", disposition.toString());
        MultipartBody.Part part = MultipartBody.Part.create(headers, body);
        // A fresh random UUID boundary is used for each request.
        return new MultipartBody.Builder(boundary)
                .setType(formType)
                .addPart(part)
                .build();
    }

    /**
     * When both flags are false, nothing is created and both fields keep their previous values,
     * possibly null.
     */
    public final void loadAds() {
        if (AppConfig.interstitialAdEnabled) {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            AdRequest adRequest;
            // Any status other than PERSONALIZED, including an unknown status, sends the npa=1
            // extra so AdMob serves non-personalized ads.
            if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                adRequest = new AdRequest.Builder().build();
            } else {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = requestBuilder.build();
            }
            adMobInterstitial.setAdUnitId(AppConfig.interstitialAdId);
            adMobInterstitial.loadAd(adRequest);
        } else if (AppConfig.facebookInterstitialEnabled) {
            facebookInterstitial = new InterstitialAd(context, AppConfig.facebookInterstitialAdId);
            facebookInterstitial.loadAd();
        }
    }

    /**
     * This requires a prior loadAds call under the same flags, otherwise the field used is null.
     * Example with interval 5: calls 1 to 4 return early, and the 5th shows the ad if it has
     * loaded and then reloads. An interval of 0 throws ArithmeticException.
     */
    public void showInterstitialAd() {
        if (AppConfig.interstitialAdEnabled) {
            if (++AppConfig.adClickCounter % AppConfig.interstitialClickInterval != 0)
                return;
            // An empty listener replaces any earlier one, so no ad events are acted on.
            adMobInterstitial.setAdListener(new AdListener() {});
            boolean loaded = adMobInterstitial.isLoaded();
            // If the ad has not finished loading, nothing is shown, but the counter has still
            // advanced, so the next chance comes N calls later.
            if (loaded)
                adMobInterstitial.show();

        } else if (AppConfig.facebookInterstitialEnabled) {
            if (++AppConfig.adClickCounter % AppConfig.facebookInterstitialClickInterval != 0)
                return;
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) { }

                @Override
                public void onInterstitialDismissed(Ad ad) { }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) { }

                @Override
                public void onAdLoaded(Ad ad) { }

                @Override
                public void onAdClicked(Ad ad) { }

                @Override
                public void onLoggingImpression(Ad ad) { }
            });
            if (facebookInterstitial.isAdLoaded())
                facebookInterstitial.show();
        }
        // This is reached only on interval calls. It discards the current interstitial and starts
        // loading a new one.
        loadAds();
    }

    public void showInvalidKeyDialog() {
        AlertDialog.Builder builder;
        // The large-screen flag only selects the dialog theme.
        if (AppConfig.isLargeScreen) {
            builder = new AlertDialog.Builder(context, R.style.ThemeDialog2);
        } else {
            builder = new AlertDialog.Builder(context, R.style.ThemeDialog);
        }
        builder.setTitle(R.string.error_unauth_access);
        builder.setMessage("Examplesoft Key");
        // Because the dialog is not cancelable, back presses and outside taps cannot close it; the
        // OK button's default dismissal is the only way out.
        builder.setCancelable(false);
        String okText = context.getString(R.string.ok);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        };
        builder.setPositiveButton(okText, okListener);
        builder.create().show();
    }

}
