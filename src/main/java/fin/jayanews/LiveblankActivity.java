/*
 * Shows a blank live layout whose menu handler opens the empty screen, which in turn starts the
 * live stream.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class LiveblankActivity extends Activity
{



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveblank);


    }

    public void ViewMenu(View view)
    {
        Intent intent = new Intent(LiveblankActivity.this,EmptyActivity.class);
        startActivity(intent);
    }
}
