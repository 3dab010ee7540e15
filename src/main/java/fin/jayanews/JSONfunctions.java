/*
 * Fetches a URL's whole body with HttpURLConnection and parses it as UTF-8 JSON; ImageLoader also
 * uses download to get picture bytes. Any I/O or parse failure is logged under log_tag and gives
 * an empty object or array, so callers cannot tell an error from an empty reply.
 */
package fin.jayanews;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONfunctions
{
    public static JSONObject getJSONfromURL(String url) {
        try {
            return new JSONObject(new String(download(url), "UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("log_tag", "Error fetching data " + e.toString());
            return new JSONObject();
        }
    }

    public static JSONArray getJSONfromURL1(String url) {
        try {
            return new JSONArray(new String(download(url), "UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("log_tag", "Error fetching data " + e.toString());
            return new JSONArray();
        }
    }

    /**
     * The whole body is held in memory; disconnect runs even when getInputStream throws, as it
     * does for an HTTP error status.
     */
    static byte[] download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Utils.CopyStream(conn.getInputStream(), os);
            return os.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
