/*
 * Plays the video named by the videopath extra in a VideoView, shows the videotitle extra in a
 * text view, and anchors the media controls to the video view.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class Videolist extends Activity

{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);


        Intent intent = getIntent();
        String videopath = intent.getStringExtra("videopath");
        String videotitle = intent.getStringExtra("videotitle");

        TextView tv = (TextView) findViewById(R.id.textView1);
        tv.setText(videotitle);

        VideoView videoView = (VideoView) findViewById(R.id.videoView1);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);

        videoView.setMediaController(mediaController);
        // setVideoPath takes a file path or URL string. start is held by the VideoView until the
        // source is prepared, so calling it right away still begins playback.
        videoView.setVideoPath(videopath);
        videoView.start();


    }
}
