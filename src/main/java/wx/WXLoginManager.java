/*
 * Eagerly created singleton that binds the WX platform to launches carrying platformId "wechat";
 * the private constructor keeps getInstance the only way in.
 */
package wx;

import com.tencent.ysdk.framework.common.ePlatform;

import ysdk.user.PlatformLoginManager;

/**
 * WeChat sign-in: launches from WeChat carry platformId "wechat".
 */
public class WXLoginManager extends PlatformLoginManager {
    private static final WXLoginManager INSTANCE = new WXLoginManager();

    private WXLoginManager() {
        super(ePlatform.WX, "wechat");
    }

    public static WXLoginManager getInstance() {
        return INSTANCE;
    }
}
