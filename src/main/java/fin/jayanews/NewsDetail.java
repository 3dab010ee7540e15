/*
 * Shows one news story, identified by the news_id extra, by fetching its JSON in the background
 * and filling the title, body and image views. The background task returns the first object of the
 * fetched array, or null on a parse error. onPostExecute hands that result to iniView, which does
 * nothing on null. The story fields hold the last values loaded, and the image goes through an
 * ImageLoader created on each successful load.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetail extends Activity

{
    public ImageLoader imageLoader;

    /**
     * Overwritten by iniView. These fields start empty and stay empty if loading fails.
     */
    String NEWS_TITLE = "";
    String NEWS_DETAIL = "";
    String NEWS_IMAGE = "";
    String newsid = "";

    ProgressBar pbHeaderProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Intent intent = getIntent();
        // If the starter omitted the extra this is null, and string concatenation then appends the
        // text "null" to the request.
        newsid = intent.getStringExtra("news_id");

        if (Utils.internetIsAvailable(this)) {
            new LongOperation().execute();

        } else {
            // Offline, no task runs and the views keep their layout defaults.
            Toast.makeText(getApplicationContext(), "Kindly Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }


    }

    private class LongOperation extends AsyncTask<String, String, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject json = null;
            try {
                // Only the first object of the returned array is used. An empty array throws
                // JSONException and leaves json null.
                json = JSONfunctions.getJSONfromURL1("http://newsportal.example/AndroidNews.aspx?nid=" + newsid).getJSONObject(0);

            } catch (JSONException e) {

                Log.e("log_tag", "Error parsing data " + e.toString());
            }

            return json;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            // Runs on the main thread, where views may be updated.
            iniView(result);


        }
    }

    private void iniView(JSONObject e) {
        // A null result, from a parse error, leaves the screen unfilled.
        if (e == null) {
            return;
        }
        try {
            NEWS_TITLE = e.getString("News_Title");
            NEWS_DETAIL = e.getString("News_Detail");
            NEWS_IMAGE = e.getString("News_BigImg");

            // Each pair of HTML breaks becomes a space, so "A<br><br>B" shows as "A B". Single
            // breaks and other tags stay in the text.
            String news_detail = NEWS_DETAIL.replaceAll("<br><br>", " ");

            TextView tv_title = (TextView) findViewById(R.id.news_title);
            TextView tv_detail = (TextView) findViewById(R.id.news_detail);
            ImageView iv_image = (ImageView) findViewById(R.id.news_image);

            tv_title.setText(NEWS_TITLE);
            tv_detail.setText(news_detail);

            imageLoader = new ImageLoader(getApplicationContext());
            imageLoader.DisplayImage(NEWS_IMAGE, iv_image);

        } catch (JSONException ex) {

            // A missing key aborts before any view is set, because all three values are read
            // first.
            ex.printStackTrace();
        }
    }


    /**
     * Opens the tabbed main screen on top of this one.
     */
    public void ViewMenu(View view) {

        Intent intent = new Intent(NewsDetail.this, MainActivity1.class);
        startActivity(intent);
    }
}
