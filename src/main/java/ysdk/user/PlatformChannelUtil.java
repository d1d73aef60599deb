/*
 * Builds a channel key string: the fixed value "yybcloudgame" inside the cloud game environment,
 * otherwise the current session platform's pfStr and the given platform's pfStr joined by an
 * underscore.
 */
package ysdk.user;

import cloud.CloudGameEnv;

import com.tencent.ysdk.framework.common.ePlatform;

import core.ModuleRegistry;

public class PlatformChannelUtil {
    public static String getChannelKey(ePlatform platform) {
        if (CloudGameEnv.getInstance().isCloudEnv()) {
            return "yybcloudgame";
        }
        return ModuleRegistry.getSession().getPlatform().pfStr()
                + "_" + platform.pfStr();
    }
}
