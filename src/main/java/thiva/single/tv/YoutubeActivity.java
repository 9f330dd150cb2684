/*
 * Embeds the stream in a WebView with JavaScript enabled by appending AppConfig.liveUrl to the
 * YouTube embed path, so liveUrl here is a video id. For id abc, the loaded path ends in
 * /embed/abc.
 */
package thiva.single.tv;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.purchase.AppConfig;

import com.sudania24.sd.R;

public class YoutubeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        WebView webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + AppConfig.liveUrl);
    }
}
