package common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages on screen: an Android Toast with the given text and duration.
 */
public class ToastUtils2 {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showMessage(Context context, String msg, int duration) {
        show(context, msg, duration);
    }

    public static void showToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }
}
