/*
 * Video tab screen that extends the video placeholder base and shows the video list layout.
 */
package fin.jayanews;

import android.os.Bundle;
import android.widget.ListView;

public class VideoActivity extends ListVideoActivity {


    // All static variables


    static final String KEY_ID = "video_id";
    /**
     * Keys naming the fields of a video row; KEY_PATH matches the videopath extra that the player
     * screens read.
     */
    static final String KEY_TITLE = "videotitle";
    static final String KEY_IMAGE = "image";

    static final String KEY_PATH = "videopath";


    ListView list;
    LazyAdapterVideo adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listplaceholdervideo);
    }


}
