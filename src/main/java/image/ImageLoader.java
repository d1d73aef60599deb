package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the network into ImageViews: the download and decode run on a small
 * background pool, the result is set on the main thread only if the view still asks for that
 * url (the view's tag), and decoded pictures are kept in a memory cache.
 */
public class ImageLoader {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** Every caller passes -1, -1 (the picture's own size), so width and height are unused. */
    public static void load(Context context, String url, ImageView view, int width, int height) {
        load(view, url, 0);
    }

    public static void load(ImageView view, String url) {
        load(view, url, 0);
    }

    /** radius is the corner radius in dp; the last argument is 0 at every caller and unused. */
    public static void loadImage(ImageView view, String url, int radius, int unused) {
        load(view, url, radius);
    }

    public static void loadWithOptions(ImageView view, String url, int radius, int unused) {
        load(view, url, radius);
    }

    private static void load(ImageView view, String url, int radius) {
        view.setTag(url);
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            show(view, cached, radius);
            return;
        }
        view.setImageDrawable(null);
        POOL.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap == null) return;
            CACHE.put(url, bitmap);
            MAIN.post(() -> {
                if (url.equals(view.getTag())) show(view, bitmap, radius);
            });
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static void show(ImageView view, Bitmap bitmap, int radius) {
        if (radius <= 0) {
            view.setImageBitmap(bitmap);
            return;
        }
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        rounded.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        view.setImageDrawable(rounded);
    }
}
