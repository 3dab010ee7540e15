/*
 * Plays a live RTSP stream full screen in landscape, with an overlay made of an image, a panel and
 * a play/pause button that stays hidden until the video is touched. onCreate finds the views and
 * starts playback, then SetVisible hides the overlay and calls SetTouch to install the listeners.
 * Each touch shows the overlay and schedules SetVisible again four seconds later. All three
 * methods share the overlay fields, which must be assigned before SetVisible runs.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class LiveActivity extends Activity
{
    ImageView imageview;
    RelativeLayout table;
    ImageButton button;
    VideoView mVideoView ;
    /**
     * The single stream source handed to the VideoView in onCreate.
     */
    private String path = "rtsp://203.0.113.7:1935/live/myStream.sdp";
    boolean isPlaying  = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The title removal and the full-screen flag come before setContentView, because window
        // features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Any failure here, such as a view id missing from the layout, is only logged, which
        // leaves the screen partly set up.
        try
        {

            setContentView(R.layout.activity_live);

             mVideoView = (VideoView) findViewById(R.id.videoview);
             imageview = (ImageView)findViewById(R.id.imageButton1);
            table = (RelativeLayout)findViewById(R.id.SaleOrderLines);
            button = (ImageButton)findViewById(R.id.button1);

            mVideoView.setVideoPath(path);

            mVideoView.setMediaController(new MediaController(this));
            mVideoView.requestFocus();
            mVideoView.start();





            // Hides the overlay at start and, through SetTouch, installs the touch and button
            // listeners.
            SetVisible();


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }



    /**
     * Hides the three overlay views. Because it also calls SetTouch, every call replaces the touch
     * and click listeners with new ones.
     */
    public void SetVisible()
    {
        imageview.setVisibility(View.GONE);
        table.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        SetTouch();
    }


    public void SetTouch()
    {
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                imageview.setVisibility(View.VISIBLE);
                table.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);

                // Hide the controls again after a few seconds
                Handler handler = new Handler();
                // Each touch posts its own delayed hide, so several quick touches queue several
                // hides. The first to fire hides the overlay 4000 ms after the earliest touch.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        SetVisible();

                    }
                }, 4000);


                // Returning true consumes the touch, so the VideoView's own touch handling, such
                // as toggling its MediaController, does not run.
                return true;
            }
        });

        button .setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // The button image follows the new state: after pausing it shows the playback
                // icon, and after resuming it shows the pause icon.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    button.setImageResource(R.mipmap.playback);
                }

                else {
                    mVideoView.start();
                    button.setImageResource(R.mipmap.pause);

                }




            }
        });
    }


    /**
     * Public with a View parameter so a layout can bind it as an onClick handler. It opens the
     * tabbed main screen without finishing this one.
     */
    public void ViewMenu(View view)
    {
        Intent intent = new Intent(LiveActivity.this,MainActivity1.class);
        startActivity(intent);
    }
}
