/*
 * Eagerly created singleton that binds the QQ platform to launches carrying platformId "qq_m"; the
 * private constructor keeps getInstance the only way in.
 */
package qq;

import com.tencent.ysdk.framework.common.ePlatform;

import ysdk.user.PlatformLoginManager;

/**
 * QQ sign-in: launches from QQ carry platformId "qq_m".
 */
public class QQLoginManager extends PlatformLoginManager {
    private static final QQLoginManager INSTANCE = new QQLoginManager();

    private QQLoginManager() {
        super(ePlatform.QQ, "qq_m");
    }

    public static QQLoginManager getInstance() {
        return INSTANCE;
    }
}
