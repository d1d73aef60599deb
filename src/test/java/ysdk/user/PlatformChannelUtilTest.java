package ysdk.user;

import static org.junit.Assert.assertEquals;

import com.tencent.ysdk.framework.common.ePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudGameEnv;
import core.ModuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelUtilTest {

    @After
    public void tearDown() {
        CloudGameEnv.getInstance().cloudEnv = false;
    }

    @Test
    public void theKeyJoinsTheSessionPlatformAndThePlatformExceptInTheCloud() {
        ModuleRegistry.register(new UserModule());
        ModuleRegistry.getUserApi().login(ePlatform.Guest);

        assertEquals("desktop_m_guest_desktop_m_qq", PlatformChannelUtil.getChannelKey(ePlatform.QQ));

        CloudGameEnv.getInstance().cloudEnv = true;
        assertEquals("yybcloudgame", PlatformChannelUtil.getChannelKey(ePlatform.QQ));
    }
}
