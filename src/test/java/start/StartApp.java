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
import com.dalnora.pack.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * target/screens/home.png. -Dkjdr.channel makes it a store build of that channel, -Dkjdr.device
 * gives the device token its logins send, and -Dkjdr.starts=2 launches it a second time once the
 * first start is settled. settle() and storeBuild() are shared with the tests that drive the app
 * against the backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("kjdr.channel") != null) storeBuild(System.getProperty("kjdr.channel"));
        BaseApplication.devToken = System.getProperty("kjdr.device", BaseApplication.devToken);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> home = null;
        for (int start = Integer.getInteger("kjdr.starts", 1); start > 0; start--) {
            if (home != null) {
                home.pause().stop().destroy();
                // The activity's dialogs go with its window.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
            }
            home = Robolectric.buildActivity(launcher, launch).setup();
            settle(3000);
        }
        screenshot(home.get(), "home.png");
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

    /** Makes the app a store build of this channel: its manifest's CHANNEL meta-data. */
    public static void storeBuild(String channel) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", channel);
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
