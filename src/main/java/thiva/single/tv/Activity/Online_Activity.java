/*
 * Plays the stream at AppConfig.liveUrl in a VideoView and starts playback as soon as the activity
 * is created. The URL must already be set, which the splash's app-details load does.
 */
package thiva.single.tv.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import app.purchase.AppConfig;

import com.sudania24.sd.R;

public class Online_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        VideoView videoView = findViewById(R.id.video);
        videoView.setVideoURI(Uri.parse(AppConfig.liveUrl));
        videoView.start();
    }
}
