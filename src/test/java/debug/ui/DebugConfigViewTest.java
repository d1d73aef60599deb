/*
 * Tests the debug panel and its floating icon through DebugManager's singleton: the environment
 * buttons, removing the icon across two starts of HomeActivity, and instructions that act on the
 * login module. Tests read the panel and icon back from the manager's configView and floatingIcon
 * fields. tearDown clears those fields and YsdkHelper.enabled. The two app-start tests build
 * HomeActivity against the local backend as a yyb store build already switched to the sandbox.
 */
package debug.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.utils.YsdkHelper;
import com.dalnora.pack.web.WebViewActivity;
import com.tencent.ysdk.framework.common.ePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import start.StartApp;
import core.ModuleRegistry;
import debug.DebugManager;

@RunWith(RobolectricTestRunner.class)
public class DebugConfigViewTest {

    /**
     * Clears what tests leave on the singleton, so a later test cannot pick up the previous test's
     * panel or icon.
     */
    @After
    public void tearDown() {
        YsdkHelper.enabled = false;
        DebugManager.getInstance().configView = null;
        DebugManager.getInstance().floatingIcon = null;
    }

    private static DebugConfigView openPanel() {
        // An activity is set up before the panel is shown, and the panel is then read back from
        // configView.
        Robolectric.buildActivity(Activity.class).setup();
        DebugManager.getInstance().showConfigView();
        return DebugManager.getInstance().configView;
    }

    @Test
    public void theTestAndFormalButtonsSwitchTheEnvironment() {
        DebugConfigView panel = openPanel();

        panel.testButton.performClick();
        assertEquals(DebugManager.SANDBOX, DebugManager.getInstance().getEnvironment());
        assertEquals(DebugManager.SANDBOX_DOMAIN, DebugManager.getInstance().getCurrentDomain());

        panel.formalButton.performClick();
        assertEquals(DebugManager.FORMAL, DebugManager.getInstance().getEnvironment());
        assertEquals(DebugManager.FORMAL_DOMAIN, DebugManager.getInstance().getCurrentDomain());
    }

    private static ActivityController<HomeActivity> startInSandbox() {
        Backend.start();
        StartApp.storeBuild("yyb");
        // The switch happens before HomeActivity is built, so the activity starts in the sandbox
        // environment.
        DebugManager.getInstance().switchToSandbox();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the start-up tasks queued on the main looper before the test reads the icon.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void aRemovedIconShowsAgainAtTheNextStart() {
        ActivityController<HomeActivity> home = startInSandbox();
        DebugManager.getInstance().floatingIcon.performClick();
        DebugManager.getInstance().configView.removeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DebugManager.getInstance().floatingIcon.isAttachedToWindow());
        // Destroying the activity ends the first start, and the second start below shows that the
        // removal does not outlast it.
        home.pause().stop().destroy();

        home = startInSandbox();
        FloatingIconView icon = DebugManager.getInstance().floatingIcon;
        assertTrue(icon.isAttachedToWindow());
        assertEquals(View.VISIBLE, icon.getVisibility());
        home.pause().stop().destroy();
    }

    @Test
    public void aConfirmedLogoutInstructionLogsOutAndAnOpenUrlOneOpensItsPage() {
        ActivityController<HomeActivity> home = startInSandbox();
        // Drops the activities started during start-up, so the later getNextStartedActivity
        // returns the page the instruction opens.
        shadowOf(home.get()).clearNextStartedActivities();
        ModuleRegistry.getUserApi().login(ePlatform.Guest);
        DebugManager.getInstance().floatingIcon.performClick();
        DebugConfigView panel = DebugManager.getInstance().configView;

        panel.timeLogoutButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("时长-游戏温馨提示", shadowOf(dialog).getTitle().toString());
        // The back key cannot dismiss the dialog, so it closes only through its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed logout shows up as ret 1 on the login module's last login result.
        assertEquals(1, ModuleRegistry.getUserApi().lastLogin().ret);

        panel.loginOpenUrlOneButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://jiazhang.qq.com"));
        home.pause().stop().destroy();
    }
}
