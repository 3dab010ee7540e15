/*
 * Turns a list of string maps, one per story, into list rows. Each row shows the title and the
 * detail text, and hands the picture URL to an ImageLoader that fills the row's image later. Rows
 * come back as convertView and are reused, so only the loader's tag check keeps a late picture out
 * of the wrong row.
 */
package fin.jayanews;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter
{
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private final ImageLoader imageLoader;

    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        imageLoader = new ImageLoader(a.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The position doubles as the id, so an id only matches its story while the list stays
     * unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            // Inflated against parent for its layout params but not attached, because the ListView
            // attaches it itself.
            vi = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
        }
        HashMap<String, String> news = data.get(position);
        ((TextView) vi.findViewById(R.id.title)).setText(news.get(NewsActivity.KEY_TITLE));
        ((TextView) vi.findViewById(R.id.detail)).setText(news.get(NewsActivity.KEY_DETAIL));
        ImageView image = (ImageView) vi.findViewById(R.id.list_image);
        // A map without an image key passes null, and the loader logs the failed URL instead of
        // showing a picture.
        imageLoader.DisplayImage(news.get(NewsActivity.KEY_IMAGE), image);
        return vi;
    }
}
