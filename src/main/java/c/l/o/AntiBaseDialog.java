package c.l.o;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import device.DeviceInfo;

/**
 * Base of the app's dialogs: each finished touch gesture on the dialog is handed to the
 * {@link #getMoveCallBack()} callback.
 */
public abstract class AntiBaseDialog extends Dialog {

    public AntiBaseDialog(@NonNull Context context) {
        super(context);
    }

    public AntiBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract AntiBaseActivity.MoveCallback getMoveCallBack();

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        DeviceInfo.trackTouch(ev, getMoveCallBack()::onMove);
        return super.dispatchTouchEvent(ev);
    }
}
