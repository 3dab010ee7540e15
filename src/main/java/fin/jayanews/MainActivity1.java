/*
 * Builds the app's top-level tabs, News, Video and Live, each of which hosts another activity
 * through an intent. The tab tags are the strings passed to newTabSpec, and the change listener
 * compares against them, so choosing Live hides the tab bar.
 */
package fin.jayanews;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

@SuppressWarnings("deprecation")
public class MainActivity1 extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity1);


        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        TabHost.TabSpec spec1 = tabHost.newTabSpec("News");
        // The News label comes from a string resource, while Video and Live use literal labels.
        spec1.setIndicator(getString(R.string.News), getResources().getDrawable(R.drawable.icon_jayanews));
        Intent in1 = new Intent(this, NewsMainActivity.class);
        spec1.setContent(in1);


        TabHost.TabSpec spec2 = tabHost.newTabSpec("Video");
        spec2.setIndicator("Video", getResources().getDrawable(R.drawable.icon_video));
        Intent in2 = new Intent(this, VideoActivity.class);
        spec2.setContent(in2);

        TabHost.TabSpec spec3 = tabHost.newTabSpec("Live");
        spec3.setIndicator("Live", getResources().getDrawable(R.drawable.icon_livetv));
        // Live goes through the empty screen, which launches the stream activity rather than
        // embedding it in the tab.
        Intent in3 = new Intent(this, EmptyActivity.class);
        spec3.setContent(in3);


        // Tabs appear in the order they are added, so News is first and initially selected.
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);

        if(!getTabHost().getCurrentTabTag().equals("spec1"))
        {

        }
        if(getTabHost().getCurrentTabTag().equals("spec2"))
        {

        }
        // Nothing in this listener shows the tab bar again, so once Live is chosen the bar stays
        // hidden for the life of this activity.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {

                // The live tab hides the tab bar
                if(tabId.equals("Live")) {
                    TabWidget tabWidget = (TabWidget) findViewById(android.R.id.tabs);
                    tabWidget.setVisibility(View.GONE);
                }

            }
        });
    }

}
