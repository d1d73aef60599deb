/*
 * Models one menu entry that is parsed from a JSON object, including its red point state. When the
 * entry is bound to a MenuItemView, the icon URL is chosen by dark or light mode and by focus. The
 * image is downloaded on a background executor, cached for each focus state, and posted back to
 * the ImageView. Text color and background are set from focus alone. SimpleMenuItem reduces a list
 * of entries to a JSON string that holds only each entry's title and icon source.
 */
package ysdk.floatmenu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import logger.FloatLogger;
import ysdk.resource.ResourceIds;
import ysdk.thread.BackgroundExecutor;

/**
 * 应用图标的业务模型类。
 * <p>
 * 表示单个应用入口项，包含跳转链接、图标地址、标题等信息。
 * 支持解析 JSON 配置，并可通过 {@link SimpleMenuItem} 生成简要数据。
 */
public class MenuItem {

    /** 点击跳转链接 */
    public String jumpUrl = "";
    /** 图标地址 */
    public String picUrl = "";
    /** 应用标题 */
    public String title = "";
    /** 应用唯一标识 */
    public String uniqId = "";
    /** 选中状态图标地址 */
    public String clickPicUrl = "";
    /** 有无红点 */
    public boolean isNew = false;
    /** 是否显示 */
    public boolean isShow = false;
    /** 红点 ID */
    public String redPointId;
    /** 红点最近更新时间戳 */
    public String lastTimestamp;
    /** 浅色模式图标地址 */
    public String lightPicUrl = "";
    /** 浅色模式选中图标地址 */
    public String lightClickPicUrl = "";
    /** 深色模式图标地址 */
    public String darkPicUrl = "";
    /** 深色模式选中图标地址 */
    public String darkClickPicUrl = "";
    /** 缓存的图标 Bitmap（非选中状态） */
    public Bitmap cachedBitmap = null;
    /** 缓存的选中状态图标 Bitmap */
    public Bitmap cachedFocusBitmap = null;
    /** 图标来源标识 */
    public int picUrlSource = 0;

    /**
     * 构造 MenuItem，从 JSON 对象中解析应用图标数据。
     *
     * @param iconObj 包含图标配置的 JSON 对象
     */
    public MenuItem(JSONObject iconObj) {
        // Without "uniq_id", nothing is parsed. Every field keeps its default: empty strings,
        // false flags, source 0, and null red point id and timestamp.
        if (!iconObj.has("uniq_id")) {
            FloatLogger.w("mUniqId is not exist");
            return;
        }

        // Any exception is logged, and the fields already assigned before the failure keep their
        // new values.
        try {
            parseFromJson(iconObj);
        } catch (Exception e) {
            FloatLogger.e("MenuItem", e);
        }
    }

    /**
     * 从 JSON 对象中解析图标的各项配置字段。
     *
     * @param iconObj 包含图标配置的 JSON 对象
     */
    public final void parseFromJson(JSONObject iconObj) {
        // optString returns "" for a missing key, so these URL and text fields end up empty rather
        // than null.
        jumpUrl = iconObj.optString("jmp_url");
        picUrl = iconObj.optString("pic_url");
        title = iconObj.optString("title");
        uniqId = iconObj.optString("uniq_id");
        // 暗黑模式下的图标
        darkPicUrl = iconObj.optString("dark_pic_url");
        darkClickPicUrl = iconObj.optString("dark_click_pic_url");
        // 浅色模式下的图标
        lightPicUrl = iconObj.optString("light_pic_url");
        lightClickPicUrl = iconObj.optString("light_click_pic_url");

        // optInt returns 0 when "pic_url_source" is missing.
        picUrlSource = iconObj.optInt("pic_url_source");

        if (iconObj.has("click_pic_url")) {
            clickPicUrl = iconObj.optString("click_pic_url");
        }

        // If "red_point" is present but is not a JSON object, parsing stops here and the red point
        // fields stay as they were.
        if (iconObj.has("red_point")) {
            JSONObject pointObj = iconObj.optJSONObject("red_point");
            if (pointObj == null) {
                return;
            }

            parseRedPoint(pointObj);
        }
    }

    /**
     * 解析红点配置。
     *
     * @param pointObj 红点配置的 JSON 对象
     */
    public final void parseRedPoint(JSONObject pointObj) {
        // A value greater than 0 means true. A key that is absent leaves the earlier value of the
        // flag unchanged.
        if (pointObj.has("show_me")) {
            isShow = pointObj.optInt("show_me") > 0;
        }

        if (pointObj.has("has_red")) {
            isNew = pointObj.optInt("has_red") > 0;
        }

        // The id and timestamp are read only when the item has a red point. Otherwise they stay
        // null, and those nulls are what MenuUtil.isRedPointRead receives from
        // FloatMenuConfig.hasAnyRedPoint.
        if (!isNew) {
            return;
        }

        if (pointObj.has("id")) {
            String tmp = pointObj.optString("id");
            // An empty id is ignored, so any earlier id is kept.
            if (!TextUtils.isEmpty(tmp)) {
                redPointId = tmp;
            }
        }

        if (pointObj.has("last_ts")) {
            String tmp = pointObj.optString("last_ts");
            if (!TextUtils.isEmpty(tmp)) {
                lastTimestamp = tmp;
            }
        }
    }

    @Override
    public String toString() {
        return "MenuItem{" +
                "mJumpUrl='" + jumpUrl + '\'' +
                ", mPicUrl='" + picUrl + '\'' +
                ", mTitle='" + title + '\'' +
                ", mUniqId='" + uniqId + '\'' +
                ", isNew=" + isNew +
                ", isShow=" + isShow +
                '}';
    }

    /**
     * 获取图标地址。
     */
    public String getPicUrl() {
        return picUrl;
    }

    /**
     * 设置是否有未读红点。
     *
     * @param hasRedPoint true 表示有未读红点
     */
    public void setNew(boolean hasRedPoint) {
        isNew = hasRedPoint;
    }

    /**
     * 获取跳转链接。
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * 是否显示此入口。
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * 获取应用标题。
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取应用唯一标识。
     */
    public String getUniqId() {
        return uniqId;
    }

    /**
     * 将图标数据绑定到 MenuItemView 视图。
     *
     * @param view      图标视图
     * @param isFocused true 表示当前选中状态
     * @param isDark    true 表示深色模式
     */
    public void bindTo(MenuItemView view, boolean isFocused, boolean isDark) {
        // The icon, the background and the label color are all driven by the same focus flag. Only
        // the icon and the label also depend on the mode.
        applyIcon(view.icon, isFocused, isDark);
        applyBackground(view.getTabLayout(), isFocused);
        applyTextColor(view.label, isFocused, isDark);
    }

    /**
     * 应用图标资源到 ImageView。
     * <p>
     * 优先使用缓存的 Bitmap；否则按深浅色模式和选中状态选择图标地址，
     * 为空时回退到通用图标地址。
     */
    public final void applyIcon(ImageView icon, boolean isFocused, boolean isDarkModel) {
        // The cache is chosen only by focus state, not by mode, so a bitmap cached in dark mode is
        // also shown in light mode. A recycled bitmap counts as absent and leads to a new
        // download.
        Bitmap cachedBmp = isFocused ? cachedFocusBitmap : cachedBitmap;
        if (cachedBmp != null && !cachedBmp.isRecycled()) {
            icon.setImageBitmap(cachedBmp);
            return;
        }

        String imgUrl;

        // Dark and focused selects darkClickPicUrl, and dark and unfocused selects darkPicUrl.
        // Light mode picks lightClickPicUrl or lightPicUrl in the same way.
        if (isDarkModel) {
            imgUrl = darkPicUrl;
            if (isFocused) {
                imgUrl = darkClickPicUrl;
            }
        } else {
            imgUrl = lightPicUrl;
            if (isFocused) {
                imgUrl = lightClickPicUrl;
            }
        }

        // A URL specific to the mode takes priority. For example, in dark mode with focus and an
        // empty darkClickPicUrl, the code falls through to clickPicUrl.
        if (!TextUtils.isEmpty(imgUrl)) {
            loadImageAsync(icon, isFocused, imgUrl);
            return;
        }

        imgUrl = picUrl;
        if (isFocused) {
            imgUrl = clickPicUrl;
        }

        // The fallback URL may also be empty. In that case loadImageAsync does nothing and the
        // ImageView keeps whatever image it already shows.
        loadImageAsync(icon, isFocused, imgUrl);
    }

    public final void loadImageAsync(final ImageView icon, final boolean isFocused, final String imgUrl) {
        // An empty URL starts no background task.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // The download runs off the calling thread. loadBitmap executes on an executor thread, not
        // on the UI thread.
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadBitmap(icon, isFocused, imgUrl);
            }
        });
    }

    public final void loadBitmap(final ImageView icon, boolean isFocused, String imgUrl) {
        try {
            // Any failure while opening, reading or decoding is printed and swallowed, and no
            // image is set or cached.
            URL url = new URL(imgUrl);
            InputStream in = url.openStream();
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // decodeStream returns null when the data cannot be decoded. A null result leaves both
            // caches unchanged.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            // The bitmap is stored for this focus state, so the next applyIcon call with the same
            // focus reuses it without any network access.
            if (isFocused) {
                cachedFocusBitmap = bitmap;
            } else {
                cachedBitmap = bitmap;
            }
            // setImageBitmap has to run on the view's thread, so it is posted to that thread
            // rather than called from the executor thread.
            icon.post(new Runnable() {
                @Override
                public void run() {
                    icon.setImageBitmap(bitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用文字颜色。
     */
    public final void applyTextColor(TextView label, boolean isFocused, boolean isDarkModel) {
        // A focused label is opaque white in both modes. An unfocused label uses alpha 0xA6 with
        // black in light mode or white in dark mode.
        int focusedColor = Color.parseColor("#FFFFFF"); // 白色
        int lightColor = Color.parseColor("#A6000000"); // 黑色
        int darkColor = Color.parseColor("#A6FFFFFF"); // 白色
        label.setTextColor(isFocused ? focusedColor : (isDarkModel ? darkColor : lightColor));
    }

    /**
     * 应用背景高亮。
     */
    public final void applyBackground(RelativeLayout tabLayout, boolean isFocused) {
        // A focused tab gets the drawable resource looked up by name. An unfocused tab is cleared
        // to transparent.
        if (isFocused) {
            tabLayout.setBackgroundResource(ResourceIds.getDrawableId("com_tencent_ysdk_float_window_shape_corner"));
        } else {
            tabLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 获取红点 ID。
     */
    public String getRedPointId() {
        return redPointId;
    }

    /**
     * 获取红点最近更新时间戳。
     */
    public String getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * 获取图标来源标识。
     */
    public int getPicUrlSource() {
        return picUrlSource;
    }

    /**
     * 扩展图标简要数据对象。
     * <p>
     * 仅保存图标来源和名称。
     */
    public static class SimpleMenuItem {
        /** 图标名称 */
        public String iconName = "";
        /** 图标来源 */
        public int tabSource;

        public SimpleMenuItem(MenuItem item) {
            // A null item produces an entry with an empty name and source 0.
            if (null == item) {
                return;
            }

            this.tabSource = item.getPicUrlSource();
            this.iconName = item.getTitle();
        }

        /**
         * 将图标列表转换为 JSON 字符串。
         *
         * @param items 图标列表
         * @return JSON 字符串，列表为空时返回空串
         */
        public static String toJson(List<MenuItem> items) {
            // A null or empty list gives an empty string, not a JSON object.
            if (items == null || items.isEmpty()) {
                return "";
            }
            JSONArray array = new JSONArray();
            for (MenuItem item : items) {
                SimpleMenuItem simple = new SimpleMenuItem(item);
                array.put(simple.toJsonObject());
            }
            JSONObject json = new JSONObject();
            try {
                // The result has the shape {"menuItem":[{"tabSource":0,"iconName":"..."}]}, with
                // one element for each item in list order.
                json.put("menuItem", array);
            } catch (Exception ignored) {
            }
            return json.toString();
        }

        /** This item as a JSON object: {"tabSource": …, "iconName": …}. */
        public JSONObject toJsonObject() {
            JSONObject json = new JSONObject();
            try {
                json.put("tabSource", tabSource).put("iconName", iconName);
            } catch (Exception ignored) {
            }
            return json;
        }

        @Override
        public String toString() {
            return "SimpleMenuItem{" +
                    "tabSource=" + tabSource +
                    ", iconName='" + iconName + '\'' +
                    '}';
        }
    }
}
