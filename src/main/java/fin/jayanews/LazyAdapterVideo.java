/*
 * Adds nothing to LazyAdapter, so video lists render rows exactly as news lists do.
 */
package fin.jayanews;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapterVideo extends LazyAdapter
{
    public LazyAdapterVideo(Activity a, ArrayList<HashMap<String, String>> d) {
        super(a, d);
    }
}
