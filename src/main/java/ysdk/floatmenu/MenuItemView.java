/*
 * Inflates a portrait or landscape item layout into itself and looks up the tab container, icon
 * and label views that MenuItem.bindTo later fills.
 */
package ysdk.floatmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ysdk.resource.ResourceIds;

/**
 * 悬浮窗中单个应用图标的自定义视图。
 * <p>
 * 展示应用图标和标签文字，构造时根据横竖屏选择布局。
 */
public class MenuItemView extends RelativeLayout {

    /** 应用图标 ImageView */
    public ImageView icon;
    /** 应用标签 TextView */
    public TextView label;
    /** Tab 容器布局 */
    public RelativeLayout tabLayout;

    public MenuItemView(Context context, boolean isLandscape) {
        super(context);

        String layoutName = "com_tencent_ysdk_icon_item_view_portrait";
        if (isLandscape) {
            layoutName = "com_tencent_ysdk_icon_item_view_landscape";
        }

        // Both layouts must contain the three ids looked up in initViews. If one is missing,
        // findViewById leaves the matching field null.
        LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(layoutName), this);

        // This must come after the inflate call, because findViewById only searches children that
        // have already been added.
        initViews();

    }

    public final void initViews() {
        tabLayout = findViewById(ResourceIds.getViewId("com_tencent_ysdk_float_window_tab_layout"));
        icon = findViewById(ResourceIds.getViewId("com_tencent_ysdk_icon_item_icon"));
        label = findViewById(ResourceIds.getViewId("com_tencent_ysdk_icon_item_word"));
    }

    public RelativeLayout getTabLayout() {
        return tabLayout;
    }
}
