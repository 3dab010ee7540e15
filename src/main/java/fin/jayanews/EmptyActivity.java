/*
 * Shows a placeholder layout, starts the live stream screen and finishes itself, so Back from the
 * stream skips this blank step.
 */
package fin.jayanews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EmptyActivity extends Activity
{



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emty_activity_live);

        Intent intent = new Intent(EmptyActivity.this,LiveActivity.class);

        startActivity(intent);
        finish();
    }

}
