package c.l.o;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import device.DeviceInfo;

/**
 * Base of the app's dialogs: each finished touch gesture on the dialog is handed to the
 * {@link #getMoveCallBack()} callback, when there is one.
 */
public class AntiBaseDialog extends Dialog {

    public AntiBaseDialog(@NonNull Context context) {
        super(context);
    }

    public AntiBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AntiBaseActivity.MoveCallback getMoveCallBack() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        AntiBaseActivity.MoveCallback callback = getMoveCallBack();
        if (callback != null) {
            DeviceInfo.trackTouch(ev, callback::onMove);
        }
        return super.dispatchTouchEvent(ev);
    }
}
