/*
 * Shows a close icon and text as a drop zone. isOverlapping compares a dragged view's measured
 * size and screen position with the icon's screen rectangle. setHighlighted swaps the icon
 * drawable and the text color between two states. The rect and location fields are buffers that
 * are reused, and getIconRect and isOverlapping both overwrite them.
 */
package ysdk.floatmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import ysdk.resource.ResourceIds;

/**
 * 拖动删除目标视图。
 * <p>
 * 当悬浮窗被拖动到此区域附近时，高亮提示用户可删除悬浮窗。
 */
public class RemoveTargetView extends RelativeLayout {

    public boolean dragging;
    /** 关闭图标 */
    public ImageView icon;
    /** 关闭文字 */
    public TextView text;
    /** 高亮状态下的文字颜色 */
    public @ColorInt int highlightColor;
    /** 默认状态下的文字颜色 */
    public @ColorInt int normalColor;
    /** 当前是否处于高亮状态 */
    public boolean highlighted = false;

    public RemoveTargetView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(ResourceIds.getLayoutId("com_tencent_ysdk_icon_floatmenu_bg"), this);
        icon = findViewById(ResourceIds.getViewId("com_tencent_ysdk_icon_movetoremove_icon"));
        text = findViewById(ResourceIds.getViewId("com_tencent_ysdk_icon_close_text"));
        highlightColor = Color.parseColor("#FFFFFF");
        normalColor = Color.parseColor("#A6FFFFFF");
    }

    /**
     * 设置关闭图标和文字的高亮状态。
     *
     * @param highlighted true 表示高亮（悬浮窗已进入删除区域），false 恢复默认
     */
    public void setHighlighted(boolean highlighted) {
        // The highlight state changes only on a real transition, so repeated calls with the same
        // value do no work.
        if (highlighted) {
            if (!this.highlighted) {
                icon.setImageResource(ResourceIds.getDrawableId("com_tencent_ysdk_icon_remove_focus"));
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                // Setting the same params again makes the view request a new layout, so the
                // swapped drawable is measured again.
                icon.setLayoutParams(params);
                text.setTextColor(highlightColor);
                this.highlighted = true;
            }
        } else {
            if (this.highlighted) {
                this.highlighted = false;
                icon.setImageResource(ResourceIds.getDrawableId("com_tencent_ysdk_icon_remove"));
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                icon.setLayoutParams(params);
                text.setTextColor(normalColor);
            }
        }
    }

    /**
     * 图标的屏幕边界矩形
     */
    public Rect rect = new Rect();
    /**
     * 图标的屏幕坐标
     */
    public int[] location = new int[2];

    /**
     * 获取关闭图标在屏幕上的矩形区域。
     *
     * @return 图标的屏幕边界矩形
     */
    public Rect getIconRect() {
        // The returned Rect is the shared field, so a later call overwrites any result a caller
        // still holds.
        icon.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        // Measured sizes are used, so before the first measure pass the rectangle has zero width
        // and height.
        rect.right = rect.left + icon.getMeasuredWidth();
        rect.bottom = rect.top + icon.getMeasuredHeight();

        return rect;
    }

    /**
     * 判断指定视图是否与关闭图标区域重叠。
     *
     * @param view 需要检测的视图
     * @return true 表示视图与删除区域重叠
     */
    public boolean isOverlapping(View view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // The view's coordinates are copied into locals right away, because getIconRect reuses the
        // same location array and overwrites it.
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + width;
        int bottom = top + height;
        Rect r = getIconRect();
        // Rect.intersects requires a strict overlap. For example, an icon spanning x 100 to 200
        // and a view whose right edge is exactly 100 do not count as overlapping.
        return r.intersects(left, top, right, bottom);
    }
}
