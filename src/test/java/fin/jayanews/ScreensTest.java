/*
 * Robolectric tests for the app's other screens: the splash, the tab host and news sections, the
 * live stream with its auto-hiding controls, and the video players and lists. Delays are checked
 * by moving the main looper's clock with idleFor, not by sleeping. Each test builds its activity
 * with setup and reads what it opened through started. Each call removes the intent it returns
 * from the queue, so the next call sees the one after it, or null.
 */
package fin.jayanews;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    /**
     * Toast text the app shows when it finds no network connection.
     */
    private static final String OFFLINE = "Kindly Check Your Internet Connection";
    /**
     * Keeps the loopback news server up around each test, so screens that fetch news on creation
     * have something to reach.
     */
    @Rule
    public final Screen.NewsServerRule news = new Screen.NewsServerRule();

    /**
     * Null means nothing further was started, which lets a test assert that no screen has opened
     * yet.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Extras as the player screens read them: the path or markup under videopath and the title
     * under videotitle.
     */
    private static Intent video(String path) {
        return new Intent().putExtra("videopath", path).putExtra("videotitle", "Evening bulletin");
    }

    @Test
    public void splashOpensTheTabsAfterFiveSecondsOnline() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("file:///android_asset/globe_animation_new.gif", shadowOf(splash.webview).getLastLoadedUrl());
        assertEquals(Color.BLACK, shadowOf(splash.webview).getBackgroundColor());
        // The splash asks for ACCESS_NETWORK_STATE with request code 2.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_NETWORK_STATE), Arrays.asList(request.requestedPermissions));
        // Robolectric also queues the permission request as a started activity, so it must be
        // taken off here before started can see the screen the splash opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());

        // 4900 ms is just short of the splash's five-second delay, so nothing may have started
        // yet; the next 100 ms reaches it, and the tab screen opens while the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(started(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity1.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStaysOfflineAndAsksNoGrantedPermission() {
        // With the permission already granted and no network, the splash must not ask again and
        // must not move on after five seconds; it only shows the offline toast.
        Screen.goOffline();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void tabsEmbedTheNewsAndLiveHidesTheTabBar() {
        MainActivity1 tabs = Robolectric.buildActivity(MainActivity1.class).setup().get();
        TabHost host = tabs.getTabHost();
        assertEquals(3, host.getTabWidget().getTabCount());
        assertEquals("News", host.getCurrentTabTag());
        // Screen.texts collects only visible, non-empty text views, so this checks what the
        // embedded News tab actually shows.
        assertTrue(Screen.texts(host.getCurrentView()).containsAll(Arrays.asList("News", "Top Stories", "Recent")));

        // Selecting Live hides the tab bar. The live screen is started through the application,
        // not inside the tab, so its intent is read from the application's shadow.
        host.setCurrentTabByTag("Live");
        assertEquals(View.GONE, ((TabWidget) tabs.findViewById(android.R.id.tabs)).getVisibility());
        Intent live = shadowOf(tabs.getApplication()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
    }

    @Test
    public void newsSectionsHaveWhiteTitlesOnTheTopMenu() {
        NewsMainActivity sections = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
        TabWidget widget = sections.getTabWidget();
        assertEquals(3, widget.getTabCount());
        // Each of the three section tabs must have a white title on the topmenu background.
        for (int i = 0; i < 3; i++) {
            TextView title = widget.getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(Color.WHITE, title.getCurrentTextColor());
            assertEquals(R.mipmap.topmenu, shadowOf(widget.getChildTabViewAt(i).getBackground()).getCreatedFromResId());
        }
        assertEquals("Top Stories", ((TextView) widget.getChildTabViewAt(1).findViewById(android.R.id.title)).getText());
    }

    @Test
    public void liveStreamPlaysAndATouchShowsTheControlsForFourSeconds() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // The live screen forces landscape and sets the fullscreen window flag.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        assertTrue((live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The stream path is read back from the VideoView shadow, and playback must already have
        // begun after setup.
        ShadowVideoView video = shadowOf(live.mVideoView);
        assertEquals("rtsp://203.0.113.7:1935/live/myStream.sdp", video.getVideoPath());
        assertTrue(live.mVideoView.isPlaying());

        View[] controls = {live.imageview, live.table, live.button};
        long now = SystemClock.uptimeMillis();
        // A single down touch on the video shows the menu image, the table and the button
        // together.
        live.mVideoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (View control : controls) {
            assertEquals(View.VISIBLE, control.getVisibility());
        }
        // After four seconds of looper time, all three controls are hidden again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        for (View control : controls) {
            assertEquals(View.GONE, control.getVisibility());
        }
    }

    @Test
    public void liveButtonPausesAndResumesAndTheMenuOpensTheTabs() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ImageButton button = live.button;
        // Each click toggles playback and swaps the button's icon: playback while paused, pause
        // while playing.
        button.performClick();
        assertFalse(live.mVideoView.isPlaying());
        assertEquals(R.mipmap.playback, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(live.mVideoView.isPlaying());
        assertEquals(R.mipmap.pause, shadowOf(button.getDrawable()).getCreatedFromResId());

        // The menu image on the live screen opens the tab screen.
        live.imageview.performClick();
        assertEquals(MainActivity1.class.getName(), started(live));
    }

    @Test
    public void liveBlankMenuOpensTheLiveTab() {
        LiveblankActivity blank = Robolectric.buildActivity(LiveblankActivity.class).setup().get();
        // The blank live screen's menu opens EmptyActivity.
        blank.findViewById(R.id.menu).performClick();
        assertEquals(EmptyActivity.class.getName(), started(blank));
    }

    @Test
    public void videoTabAndListsOpenOnTheirLayouts() {
        // These screens only have to inflate a layout holding android.R.id.list. ListActivity
        // resolves to the app's own class in this package, since android.app.ListActivity is not
        // imported.
        assertNotNull(Robolectric.buildActivity(VideoActivity.class).setup().get().findViewById(android.R.id.list));
        assertNotNull(Robolectric.buildActivity(ListVideoActivity.class).setup().get().findViewById(android.R.id.list));
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertNotNull(list.findViewById(android.R.id.list));
        assertNotNull(list.findViewById(R.id.pbHeaderProgress));
    }

    @Test
    public void playVideoPlaysTheChosenVideo() {
        PlayVideo player = Robolectric.buildActivity(PlayVideo.class, video("http://video.example/a.3gp")).setup().get();
        assertEquals("Evening bulletin", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        VideoView view = player.findViewById(R.id.videoview);
        // PlayVideo hands its path over as a URI, so the shadow reports it through
        // getVideoURIString; Videolist is read through getVideoPath instead.
        assertEquals("http://video.example/a.3gp", shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());

        player.findViewById(R.id.menu).performClick();
        // The menu shows the offline toast and still opens the tab screen.
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity1.class.getName(), started(player));
    }

    @Test
    public void playVideo1LoadsTheEmbeddedVideo() {
        String html = "<iframe src=\"http://video.example/embed/1\"></iframe>";
        // PlayVideo1 treats videopath as HTML. It loads the markup into its WebView with
        // loadDataWithBaseURL, with JavaScript enabled.
        PlayVideo1 player = Robolectric.buildActivity(PlayVideo1.class, video(html)).setup().get();
        assertEquals("Evening bulletin", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        WebView view = player.wv;
        assertEquals(html, shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertTrue(view.getSettings().getJavaScriptEnabled());

        player.findViewById(R.id.menu).performClick();
        assertEquals(MainActivity1.class.getName(), started(player));
    }

    @Test
    public void videolistPlaysTheChosenVideo() {
        Videolist player = Robolectric.buildActivity(Videolist.class, video("http://video.example/b.3gp")).setup().get();
        // Videolist uses its own view ids, textView1 and videoView1, for the title and the video.
        assertEquals("Evening bulletin", ((TextView) player.findViewById(R.id.textView1)).getText().toString());
        VideoView view = player.findViewById(R.id.videoView1);
        assertEquals("http://video.example/b.3gp", shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
    }
}
