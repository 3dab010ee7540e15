/*
 * Lists news items fetched as JSON from a web service and opens a detail screen for the tapped
 * item. onCreate checks connectivity and starts a background task. The task's doInBackground
 * parses the array into one map per item, and onPostExecute hides the spinner and binds the maps
 * to the list through LazyAdapter. The list field is set before the task can finish, because
 * onPostExecute runs on the main thread only after onCreate returns. A click reads the item's news
 * id from its map and passes it to the detail screen.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends Activity {
    /**
     * Map keys shared by the task that fills each row and by the click handler that reads it.
     */
    static final String KEY_ID = "news_id";
    static final String KEY_TITLE = "newstitle";
    static final String KEY_IMAGE = "newsimage";
    static final String KEY_DETAIL = "newsdetail";
    ListView list;
    LazyAdapter adapter;
    ProgressBar pbHeaderProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listplaceholder);

        pbHeaderProgress = (ProgressBar) findViewById(R.id.pbHeaderProgress);
        if (Utils.internetIsAvailable(this)) {
            new LongOperation().execute();
        } else {
            // Without a connection the spinner is hidden and the list stays empty, because no
            // adapter is ever set.
            pbHeaderProgress.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Kindly Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }

        list = (ListView) findViewById(android.R.id.list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast expects the adapter to return the row's map built in doInBackground.
                HashMap<String, String> o = (HashMap<String, String>) list.getItemAtPosition(position);
                Intent intent = new Intent(NewsActivity.this, NewsDetail.class);
                // The detail screen reads this same extra key to build its request.
                intent.putExtra("news_id", o.get(KEY_ID));
                startActivity(intent);

            }
        });

    }


    private class LongOperation extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        /**
         * Captured when the task is constructed on the main thread, so the background method reads
         * the intent that started this activity.
         */
        Intent intent = getIntent();
        ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {


            String section = intent.getStringExtra(NewsMainActivity.EXTRA_MESSAGE);

            JSONObject json = JSONfunctions.getJSONfromURL("http://newsfeed.example/json.svc/getnews");

            try {

                JSONArray arr = json.getJSONArray("getnewsResult");
                // For example, an array of three objects yields rows with id 0, 1 and 2 (their
                // positions as strings), alongside each item's own news id.
                for (int i = 0; i < arr.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject e = arr.getJSONObject(i);

                    map.put("id", String.valueOf(i));
                    map.put(KEY_ID, e.getString("news_id"));
                    map.put(KEY_TITLE, e.getString("news_title"));
                    map.put(KEY_DETAIL, e.getString("news_detail"));
                    map.put(KEY_IMAGE, e.getString("news_simage"));

                    mylist.add(map);

                }
            } catch (JSONException e) {

                // A parse error stops the loop but keeps the rows already added, so a bad fifth
                // item still leaves the first four on screen.
                Log.e("log_tag", "Error parsing data " + e.toString());
            }


            return mylist;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {


            // Runs on the main thread, so views can be changed here. The adapter is built from the
            // whole result in one step.
            pbHeaderProgress.setVisibility(View.GONE);
            adapter = new LazyAdapter(NewsActivity.this, result);
            list.setAdapter(adapter);
            list.setTextFilterEnabled(true);
        }
    }


}
