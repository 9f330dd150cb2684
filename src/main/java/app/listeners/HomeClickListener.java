/*
 * Opens the video screen from the home view when the licensed package name in
 * AppConfig.purchaseInfo matches this build's application ID. It picks the YouTube or online
 * activity by AppConfig.videoType and first gives the ad manager a chance to show an interstitial.
 * On a mismatch it shows the invalid-key dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.purchase.AppConfig;

import com.sudania24.sd.BuildConfig;

import thiva.single.tv.Activity.MainActivity;
import thiva.single.tv.Activity.Online_Activity;
import thiva.single.tv.YoutubeActivity;

public class HomeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HomeClickListener (MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // AppConfig.purchaseInfo must already be set by the splash flow, otherwise this throws
        // NullPointerException.
        if (BuildConfig.APPLICATION_ID.equals(AppConfig.purchaseInfo.packageName)) {
            if (AppConfig.videoType.equals("youtube")) {
                i = new Intent(activity, YoutubeActivity.class);
            } else {
                i = new Intent(activity, Online_Activity.class);
            }
            activity.adManager.showInterstitialAd();
            activity.startActivity(i);
        } else {
            activity.adManager.showInvalidKeyDialog();
        }
    }
}
