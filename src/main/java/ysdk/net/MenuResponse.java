/*
 * Wraps the server's float-menu JSON object. The constructor parses menu_items into MenuItem
 * objects once. The style getters read the kept JSON on every call.
 */
package ysdk.net;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ysdk.floatmenu.MenuItem;

/**
 * The float-menu answer of the server: the tab's style (draggable, red point, icon, text, size)
 * and the menu items, read from its JSON.
 */
public class MenuResponse {
    private final JSONObject json;
    private final List<MenuItem> menuItems = new ArrayList<>();

    public MenuResponse(JSONObject json) {
        this.json = json;
        // If menu_items is missing or not an array, optJSONArray gives null and the list stays
        // empty. Entries that are not objects are skipped, so indices may shift.
        JSONArray items = json.optJSONArray("menu_items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                menuItems.add(new MenuItem(item));
            }
        }
    }

    /**
     * Every getter uses opt reads, so a missing or mistyped key yields 0 for numbers and an empty
     * string for text rather than an exception.
     */
    public int getDraggable() {
        return json.optInt("draggable");
    }

    public int getRedPointShown() {
        return json.optInt("red_point_shown");
    }

    public String getTabIcon() {
        return json.optString("tab_icon");
    }

    public String getTabText() {
        return json.optString("tab_text");
    }

    public String getSelectedIcon() {
        return json.optString("selected_icon");
    }

    public int getIconWidth() {
        return json.optInt("icon_width");
    }

    public int getIconHeight() {
        return json.optInt("icon_height");
    }

    public int getIconPadding() {
        return json.optInt("icon_padding");
    }

    /**
     * This returns the internal list itself, so changes made by a caller are seen by every later
     * caller.
     */
    public List<MenuItem> getMenuItems() {
        return menuItems;
    }
}
