/*
 * Shows the list placeholder layout and nothing else; it loads no data and sets no listeners.
 */
package fin.jayanews;

import android.app.Activity;
import android.os.Bundle;

public class ListActivity extends Activity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listplaceholder);

    }
}
