/*
 * Plays a video whose URI and title arrive as the videopath and videotitle extras, using a
 * VideoView with standard media controls. Playback starts as soon as the screen is created.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

public class PlayVideo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        Intent intent = getIntent();
        String videopath = intent.getStringExtra("videopath");
        String videotitle = intent.getStringExtra("videotitle");

        TextView txtv = (TextView)findViewById(R.id.video_title);
        txtv.setText(videotitle);

        VideoView myVideoView = (VideoView)findViewById(R.id.videoview);
        // Uri.parse does not check the string's form, so a malformed path shows up only when the
        // VideoView tries to open it.
        myVideoView.setVideoURI(Uri.parse(videopath));
        myVideoView.setMediaController(new MediaController(this));
        myVideoView.requestFocus();
        myVideoView.start();
    }
    public void ViewMenu(View view) {
        Intent intent = new Intent(PlayVideo.this, MainActivity1.class);
        TabHost tabHost=(TabHost)findViewById(android.R.id.tabhost);
        tabHost.setCurrentTabByTag("Video");

        Toast.makeText(getApplicationContext(), "Kindly Check Your Internet Connection", Toast.LENGTH_LONG).show();
        // The main screen is started on top of this one, and this screen is not finished.
        startActivity(intent);

    }
}
