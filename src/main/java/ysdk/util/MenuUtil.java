package ysdk.util;

import android.text.TextUtils;

import common.Prefs;

/**
 * Float-menu helpers: whether an item's red point has been read. A red point counts as read when
 * the timestamp stored for its id is the one it carries; an item without a red point id has
 * nothing to read.
 */
public class MenuUtil {
    public static final String KEY_RED_POINT = "ysdk_red_point_";

    public static boolean isRedPointRead(String redPointId, String lastTimestamp) {
        if (TextUtils.isEmpty(redPointId)) {
            return true;
        }
        return TextUtils.equals(Prefs.getString(KEY_RED_POINT + redPointId, null), lastTimestamp);
    }
}
