package common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalnora.pack.BaseApplication;

/**
 * The distribution channel ("huawei", "oppo", "xiaomi", "vivo", "official" …), read from the
 * application meta-data "CHANNEL" of the manifest; "" when it is not set.
 */
public class ChannelUtils {

    public static String getChannel(Activity activity) {
        Context context = activity != null ? activity : BaseApplication.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
