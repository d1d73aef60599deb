/*
 * Wraps the dialog base class so that touch-move data is forwarded to analytics and any exception
 * thrown while showing, cancelling or dismissing is discarded.
 */
package com.dalnora.pack.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import c.l.o.AntiBaseActivity;
import c.l.o.AntiBaseDialog;

import analytics.Analytics;

public class BaseDialog extends AntiBaseDialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The returned callback passes each map it receives to Analytics.trackEvent under the event
     * name "u_on_touch".
     */
    @Override
    public AntiBaseActivity.MoveCallback getMoveCallBack() {
        return map -> Analytics.trackEvent("u_on_touch", map);
    }

    @Override
    public void cancel() {
        // Any exception from the superclass cancel is caught and dropped, so callers get no signal
        // that cancelling failed.
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        // Same pattern as cancel and dismiss: a failing show is swallowed, so callers cannot tell
        // from this call whether the dialog appeared.
        try {
            super.show();
        } catch (Exception e) {
        }
    }
}
