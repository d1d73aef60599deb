// Stand-in for NewbieGuide's Controller and GuideLayout (library not served here), under the app's name.
package guidecore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

import guidelistener.GuideCallback;

/**
 * A shown guide: a full-screen layer over the activity's decor view that darkens the screen,
 * leaves the page's highlighted views lit, shows the page's layout and hands taps on a highlight
 * to its listener. A tap anywhere (when the page allows it) moves to the next page; after the last
 * page the guide is removed. A guide that is not always shown shows once per label.
 */
public class GuideController {
    private final Activity activity;
    public String label = "";
    public boolean alwaysShow;
    public final List<GuidePage> pages = new ArrayList<>();
    public GuideCallback callback;
    private GuidePage page;
    private int index;
    private Layer layer;

    public GuideController(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // In this stub a label is used up after one show, while NewbieGuide's Controller compares
        // the stored count with a show count the builder can set, which defaults to one.
        if (layer != null || pages.isEmpty() || (!alwaysShow && shown.getInt(label, 0) > 0)) {
            return;
        }
        shown.edit().putInt(label, shown.getInt(label, 0) + 1).apply();
        showPage(0);
        if (callback != null) {
            callback.onShow(this);
        }
    }

    /** Shows the next page, or removes the guide after the last one. */
    public void next() {
        if (layer != null && index + 1 < pages.size()) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            showPage(index + 1);
        } else {
            dismiss();
        }
    }

    private void showPage(int i) {
        index = i;
        page = pages.get(i);
        layer = new Layer(activity);
        if (page.layoutResId != 0) {
            View content = LayoutInflater.from(activity).inflate(page.layoutResId, layer, false);
            layer.addView(content);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(content, this);
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (callback != null) {
            callback.onRemove(this);
        }
    }

    private RectF bounds(HighLight h, View relativeTo) {
        int[] at = new int[2];
        int[] origin = new int[2];
        h.view.getLocationInWindow(at);
        relativeTo.getLocationInWindow(origin);
        float left = at[0] - origin[0] - h.padding;
        float top = at[1] - origin[1] - h.padding;
        return new RectF(left, top, left + h.view.getWidth() + 2 * h.padding,
                top + h.view.getHeight() + 2 * h.padding);
    }

    @SuppressLint("ViewConstructor")
    private class Layer extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // In this stub every page is dimmed with this one fixed color, while in NewbieGuide
            // each page can set its own background color.
            canvas.drawColor(0xB3000000);
            for (HighLight h : page.highLights) {
                RectF r = bounds(h, this);
                if (h.shape == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                } else {
                    canvas.drawRoundRect(r, h.round, h.round, clear);
                }
            }
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (HighLight h : page.highLights) {
                    if (h.options != null && h.options.onClickListener != null
                            && bounds(h, this).contains(event.getX(), event.getY())) {
                        h.options.onClickListener.onClick(h.view);
                        return true;
                    }
                }
                if (page.everywhereCancelable) {
                    next();
                }
            }
            return true;
        }
    }
}
