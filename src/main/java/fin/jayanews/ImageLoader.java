/*
 * Loads pictures into ImageViews off the main thread. DisplayImage tags the view with its URL, and
 * a three-thread pool shared by every loader downloads and decodes the bytes. The bitmap is then
 * posted to the main looper and set only if the view still carries that tag. A failed download is
 * logged, and data that does not decode is dropped, so the view keeps whatever it showed before.
 * Nothing is cached, so each call downloads again.
 */
package fin.jayanews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader
{
    /**
     * Static, so every ImageLoader, one per adapter, queues its work on the same three threads.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler;

    public ImageLoader(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        // A later call for the same view overwrites the tag, so an earlier download still finishes
        // but its bitmap is discarded.
        imageView.setTag(url);
        executor.execute(new Runnable() {
            public void run() {
                try {
                    byte[] bytes = JSONfunctions.download(url);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // decodeByteArray returns null when the bytes are not an image it can read.
                    if (bitmap == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            // A recycled row may show another picture by now
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (IOException e) {
                    Log.e("log_tag", "Error loading image " + e.toString());
                }
            }
        });
    }
}
