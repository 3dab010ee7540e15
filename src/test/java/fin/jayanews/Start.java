/*
 * Runs the app's launch path once and prints what each screen shows. It starts the loopback news
 * server from the file named by news.data, then lets the splash's five seconds pass on the main
 * looper. It then builds the tab screen from the intent the splash started, and prints the visible
 * texts once a list has rows. The server is stopped in finally even if a step throws.
 */
package fin.jayanews;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import news.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see the README): launches the app at its launcher activity against the stand-in
 * news server on loopback, and prints what each screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception {
        // news.data can name another data file; a relative path is resolved against the working
        // directory.
        HttpServer server = NewsServer.startAsProxy(System.getProperty("news.data", "stubs/news/stories.tsv"));
        try {
            MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("Splash: " + shadowOf(splash.webview).getLastLoadedUrl());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("After 5 s the splash opens " + next.getComponent().getShortClassName()
                    + (splash.isFinishing() ? " and finishes" : ""));
            // The tab screen is built from the intent the splash left, as the system would start
            // it.
            MainActivity1 tabs = Robolectric.buildActivity(MainActivity1.class, next).setup().get();
            // The news list fills only after its background fetch, so this waits until some
            // ListView in the window has rows, for at most five seconds.
            Screen.waitFor(() -> {
                ListView list = Screen.list(tabs.getWindow().getDecorView());
                return list != null && list.getChildCount() > 0;
            });
            System.out.println("Screen:");
            for (String text : Screen.texts(tabs.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop(0);
        }
    }
}
