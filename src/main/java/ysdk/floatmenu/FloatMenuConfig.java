/*
 * Holds the float menu's state in one lazily created, shared instance. applyResponse copies a
 * server MenuResponse into the public fields, which the getters then return. hasAnyRedPoint checks
 * the current item list against the read state that MenuUtil keeps. The fields are public, so
 * callers can also change them directly without going through any method.
 */
package ysdk.floatmenu;

import java.util.List;

import ysdk.net.MenuResponse;
import ysdk.util.MenuUtil;

/**
 * 悬浮窗配置单例类。
 * <p>
 * 集中管理悬浮窗的各项配置状态，包括展示状态、图标样式、拖拽能力、应用列表等。
 * 通过 {@link #getInstance()} 获取全局唯一实例。
 */
public class FloatMenuConfig {

    /** 单例实例 */
    public static FloatMenuConfig instance;
    /** 应用列表 */
    public List<MenuItem> menuItems;
    /** 图标标题 */
    public String title;
    /** 悬浮窗是否已展示 */
    public boolean shown = false;
    /** 悬浮窗是否启用 */
    public boolean enabled = true;
    /** 悬浮窗是否可拖拽 */
    public boolean draggable = true;
    /** 是否显示红点 */
    public boolean redPointShown = false;
    /** 主图标地址 */
    public String tabIcon = "";
    /** 主图标文字 */
    public String tabText = "";
    /** 选中状态图标地址 */
    public String selectedIcon = "";
    /** 主图标宽度 */
    public int iconWidth = 0;
    /** 主图标高度 */
    public int iconHeight = 0;
    /** 主图标间距 */
    public int iconPadding = 0;

    /**
     * 获取全局唯一的悬浮窗配置实例。
     */
    public static FloatMenuConfig getInstance() {
        // The object is created on the first call, and every later call returns that same object.
        // All callers therefore read and write one shared set of fields.
        if (null == instance) {
            instance = new FloatMenuConfig();
        }

        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isRedPointShown() {
        return redPointShown;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> items) {
        menuItems = items;
    }

    /**
     * 检查列表中是否有任意应用图标存在未读红点。
     *
     * @return true 表示至少有一个图标存在未读红点
     */
    public boolean hasAnyRedPoint() {
        // A null list yields false. Otherwise the loop returns true at the first item for which
        // MenuUtil.isRedPointRead returns false (a red point not read yet).
        if (getMenuItems() != null) {
            for (MenuItem item : menuItems) {
                if (!MenuUtil.isRedPointRead(item.getRedPointId(), item.getLastTimestamp())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getTabText() {
        return tabText;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public void setIconPadding(int iconPadding) {
    }

    /**
     * 将服务端下发的菜单响应结果应用到当前配置。
     *
     * @param response 菜单配置响应
     */
    public void applyResponse(MenuResponse response) {
        // Only the value 1 turns these flags on. Any other int, such as 0 or 2, gives false. The
        // response must not be null, because every line here calls a method on it.
        draggable = response.getDraggable() == 1;
        redPointShown = response.getRedPointShown() == 1;
        tabIcon = response.getTabIcon();
        tabText = response.getTabText();
        selectedIcon = response.getSelectedIcon();
        iconWidth = response.getIconWidth();
        iconHeight = response.getIconHeight();
        iconPadding = response.getIconPadding();
        // The list from the response is assigned as it is and replaces any list set earlier
        // through setMenuItems. hasAnyRedPoint and getMenuItems then read this list.
        menuItems = response.getMenuItems();
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * The flag starts as false and changes only through this setter or by writing the public field
     * directly.
     */
    public void setShown(boolean justShow) {
        shown = justShow;
    }
}
