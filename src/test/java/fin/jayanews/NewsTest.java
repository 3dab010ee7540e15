/*
 * Robolectric tests of the news list and story screens, run against the loopback news server that
 * NewsServerRule starts for each test. Downloads run on real background threads. Each check that
 * depends on them goes through Screen.waitFor, which sleeps and idles the main looper until the
 * posted results have landed. The cases cover a full list with its pictures and a tap on a row, a
 * stopped server, no network at all, one story with its picture and menu, and an unknown story id.
 */
package fin.jayanews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest
{
    @Rule
    public final Screen.NewsServerRule news = new Screen.NewsServerRule();

    @Test
    public void listShowsEachStoryAndATapOpensItsDetail() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // waitFor gives up silently after five seconds; it is the assertions that follow which
        // fail.
        Screen.waitFor(() -> activity.list.getChildCount() == 3);
        assertEquals(View.GONE, activity.pbHeaderProgress.getVisibility());
        assertEquals("City library extends opening hours",
                ((TextView) activity.list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        ImageView picture = (ImageView) activity.list.getChildAt(2).findViewById(R.id.list_image);
        // The picture is set only after an ImageLoader thread posts it and the main looper runs
        // that post, so a single idle is not enough.
        Screen.waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        // Position 1 and id 1 select the second row, which the test expects to carry news_id 2.
        activity.list.performItemClick(activity.list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("news_id"));
    }

    @Test
    public void listIsEmptyWhenTheServerFails() throws Exception {
        // The server is stopped before the activity starts, so the fetch fails; the empty JSON
        // that JSONfunctions returns should give an adapter with no rows.
        news.server.stop(0);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The test waits on the adapter rather than the list, because an empty list never gains
        // children to count.
        Screen.waitFor(() -> activity.adapter != null);
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.GONE, activity.pbHeaderProgress.getVisibility());
    }

    @Test
    public void offlineListAndDetailToast() {
        Screen.goOffline();
        NewsActivity list = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // No wait is needed here: without a network, the activity hides the progress bar and shows
        // its toast during setup.
        assertEquals(View.GONE, list.pbHeaderProgress.getVisibility());
        assertEquals("Kindly Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(NewsDetail.class, new Intent().putExtra("news_id", "1")).setup();
        // Two toasts in total, one from the list screen and one from the detail screen.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void detailShowsTheStoryAndItsPicture() throws Exception {
        NewsDetail activity = Robolectric.buildActivity(NewsDetail.class,
                new Intent().putExtra("news_id", "1")).setup().get();
        TextView title = activity.findViewById(R.id.news_title);
        ImageView picture = activity.findViewById(R.id.news_image);
        Screen.waitFor(() -> picture.getDrawable() != null);
        assertEquals("Harbour bridge reopens after repairs", title.getText().toString());
        assertEquals("The bridge is open to traffic again. Crews finished a week early.",
                ((TextView) activity.findViewById(R.id.news_detail)).getText().toString());
        assertNotNull(picture.getDrawable());

        activity.findViewById(R.id.menu).performClick();
        assertEquals(MainActivity1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailOfAnUnknownStoryShowsNothing() throws Exception {
        NewsDetail activity = Robolectric.buildActivity(NewsDetail.class,
                new Intent().putExtra("news_id", "99")).setup().get();
        // An unknown id gives an empty JSON array. Nothing on screen changes, so the test waits
        // for the app's log line instead.
        Screen.waitFor(() -> !ShadowLog.getLogsForTag("log_tag").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("log_tag").get(0).msg.startsWith("Error parsing data"));
        assertEquals("", ((TextView) activity.findViewById(R.id.news_title)).getText().toString());
        assertNull(((ImageView) activity.findViewById(R.id.news_image)).getDrawable());
    }
}
