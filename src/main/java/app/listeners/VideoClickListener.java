/*
 * Plays the live stream when AppConfig.purchaseCode from the app-details response equals the
 * purchase code in AppConfig.purchaseInfo, and otherwise shows the invalid-key dialog. For the
 * youtube type, liveUrl is treated as a video ID; for any other type, it is opened as a video URL
 * through an app chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.purchase.AppConfig;

import thiva.single.tv.Activity.MainActivity;

public class VideoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public VideoClickListener (MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // AppConfig.purchaseInfo must be non-null here, or this throws NullPointerException.
        if (AppConfig.purchaseCode.equals(AppConfig.purchaseInfo.purchaseCode)){
            if (AppConfig.videoType.equals("youtube")){
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + AppConfig.liveUrl)));
            } else {
                String format = "video/*";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(AppConfig.liveUrl), format);
                activity.startActivity(Intent.createChooser(intent, "Complete action using"));
            }
        } else {
            activity.adManager.showInvalidKeyDialog();
        }
    }
}
