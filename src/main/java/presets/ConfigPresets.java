/*
 * Builds the analytics AppConfig for a preset id. Both presets share one base builder and differ
 * only in channel and tags.
 */
package presets;

import android.os.Build;

import app.sdk.AppConfig;

/**
 * The analytics client's config presets: RELEASE and DEBUG; any other id has none (null).
 */
public final class ConfigPresets {
    public static final int RELEASE = 0;
    public static final int DEBUG = 1;

    public static AppConfig load(int type) {
        switch (type) {
            case RELEASE:
                return base().setChannel("official").setTags(new String[]{"release"}).build();
            case DEBUG:
                return base().setChannel("debug").setTags(new String[]{"debug"}).build();
            default:
                return null;
        }
    }

    /**
     * Host, app id and the device model are common to every preset; load adds channel and tags
     * before build.
     */
    private static AppConfig.AppConfigBuilder base() {
        return new AppConfig.AppConfigBuilder()
                .setHost("https://api.example")
                .setAppId("com.qualedor.kjdr")
                .setDeviceName(Build.MODEL);
    }
}
