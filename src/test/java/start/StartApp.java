package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.appbox.retrofithttp.request.PostRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.Backend;

/**
 * The program's start (the README's start command; `mvn test` does not run it as a test): starts
 * the backend stand-in, launches the manifest's launcher activity under Robolectric, lets the main
 * looper run, and draws what shows (the activity and any dialog over it) to
 * target/screens/home.png. settle() is shared with the tests that drive the app against the
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle(3000);
        screenshot(activity, "home.png");
    }

    /** Draws what shows (the activity and any dialog over it) to target/screens/NAME. */
    public static void screenshot(Activity activity, String name) throws IOException {
        File out = new File("target/screens/" + name);
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Lets the main looper run for at least the given time of its clock, then until every request
     * of the app's HTTP client is answered and its callback has run (at most 10 s of real time).
     */
    public static void settle(long looperMillis) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        for (long ran = 0; ran < looperMillis; ran += 50) {
            main.idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        while (quiet < 3 && System.currentTimeMillis() < end) {
            main.idle();
            quiet = PostRequest.pending() == 0 && main.isIdle() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    private static Bitmap draw(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View root = activity.getWindow().getDecorView();
        layout(root, dm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawARGB((int) (255 * lp.dimAmount), 0, 0, 0);
            }
            View decor = dialog.getWindow().getDecorView();
            layout(decor, dm, lp.width, lp.height);
            canvas.save();
            canvas.translate((dm.widthPixels - decor.getWidth()) / 2f, (dm.heightPixels - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private static void layout(View view, DisplayMetrics dm, int width, int height) {
        view.measure(spec(width, dm.widthPixels), spec(height, dm.heightPixels));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size > 0) return View.MeasureSpec.makeMeasureSpec(Math.min(size, screen), View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }
}
