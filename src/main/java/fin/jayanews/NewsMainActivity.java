/*
 * Hosts the news sub-tabs News, Top Stories and Recent. Each runs the news list activity with a
 * section number of 0, 1 or 2 in its intent extra. After the tabs are added, the loop restyles
 * every tab indicator with a background image, white shadowed title text, halved height and fixed
 * margins.
 */
package fin.jayanews;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class NewsMainActivity extends TabActivity
{


    /**
     * Extra key under which the section number is passed; the news list reads it through this same
     * constant.
     */
    public static final String EXTRA_MESSAGE = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_main);

        TabHost tabHost = getTabHost();

        TabHost.TabSpec spec1 = tabHost.newTabSpec("News");
        spec1.setIndicator("News");
        Intent in1 = new Intent(this, NewsActivity.class);
        in1.putExtra(EXTRA_MESSAGE, "0");
        spec1.setContent(in1);

        TabHost.TabSpec spec2 = tabHost.newTabSpec("TopStories");
        spec2.setIndicator("Top Stories");
        Intent in2 = new Intent(this, NewsActivity.class);
        in2.putExtra(EXTRA_MESSAGE, "1");
        spec2.setContent(in2);


        TabHost.TabSpec spec3 = tabHost.newTabSpec("Recent");
        spec3.setIndicator("Recent");
        Intent in3 = new Intent(this, NewsActivity.class);
        in3.putExtra(EXTRA_MESSAGE, "2");
        spec3.setContent(in3);





        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);

        // Runs once per tab after all of them are added, because getChildAt needs the indicator
        // views to exist.
        for(int i=0;i<tabHost.getTabWidget().getTabCount();i++)
        {

            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.mipmap.topmenu);
            ViewGroup.LayoutParams params = tabHost.getTabWidget().getChildAt(i).getLayoutParams();
             // Halving applies only to fixed heights; MATCH_PARENT and WRAP_CONTENT are negative,
             // so they are left unchanged. For example, 96 becomes 48.
             if (params.height > 0) params.height = params.height/2;
            // Relies on the default indicator layout, which holds a TextView with id
            // android.R.id.title.
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);

            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, 0, 0, 0);
            tv.setShadowLayer(2, 2, 2, Color.BLACK);

            final TabWidget tabWidget = (TabWidget) findViewById(android.R.id.tabs);
            final int tabChildrenCount = tabWidget.getChildCount();
            // This inner loop sets the margins of every tab on each outer pass, so with three tabs
            // they are set nine times with the same result as once.
            for (int k = 0; k < tabChildrenCount; k++) {
                View currentView = tabWidget.getChildAt(k);
                // The cast works because TabWidget is a LinearLayout, whose children carry
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams currentLayout = (LinearLayout.LayoutParams) currentView.getLayoutParams();
                currentLayout.setMargins(5, 10, 5, 15);
            }
            // Changed layout params take effect only after a new layout pass, which this requests.
            tabWidget.requestLayout();
        }
    }
}
