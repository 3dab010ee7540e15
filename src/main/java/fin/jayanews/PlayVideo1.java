/*
 * Shows a video title and renders the videopath extra as HTML in a WebView, so the extra is
 * expected to carry markup such as an embed iframe rather than a plain media URL. JavaScript is
 * turned on and a WebChromeClient is attached for embedded players.
 */
package fin.jayanews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class PlayVideo1 extends Activity {

    String html = "<iframe width=\"688\" height=\"418\" src=\"http://www.youtube.com/embed/0VphhscHoB4\" frameborder=\"0\" allowfullscreen></iframe>";
    WebView wv;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video1);
        Intent intent = getIntent();
        String videopath = intent.getStringExtra("videopath");
        String videotitle = intent.getStringExtra("videotitle");

        TextView txtv = (TextView)findViewById(R.id.video_title);
        txtv.setText(videotitle);

        wv = (WebView) this.findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        // The extra is loaded as an HTML document string in UTF-8, not fetched as a URL.
        wv.loadDataWithBaseURL("", videopath, "text/html", "UTF-8", "");
        wv.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        wv.setWebChromeClient(new WebChromeClient());
        // On API level 8 and later, this replaces the ON_DEMAND setting above with ON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
    }

    /**
     * Opens the tabbed main screen on top of this one.
     */
    public void ViewMenu(View view) {
        Intent intent = new Intent(PlayVideo1.this, MainActivity1.class);
        startActivity(intent);

    }
}
