package debug.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import debug.DebugManager;

@RunWith(RobolectricTestRunner.class)
public class DebugConfigViewTest {

    private static DebugConfigView openPanel() {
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

    @Test
    public void anAntiAddictionSimulationShowsItsInstruction() {
        DebugConfigView panel = openPanel();

        panel.timeLogoutButton.performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("时长-游戏温馨提示", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("您今天的游戏时长为"));
        assertTrue(dialog.isShowing());
    }
}
