package debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.WindowManager;

import com.dalnora.pack.BaseApplication;

import common.ActivityTracker;
import common.Prefs;
import debug.ui.DebugConfigView;
import debug.ui.FloatingIconView;

/**
 * The YSDK debug tools. The environment YSDK talks to (sandbox or formal) is chosen in the debug
 * panel and kept in the prefs; cleared, a debuggable build uses the sandbox and others the formal
 * one. In the sandbox the floating debug icon shows in the current activity's window; a tap on it
 * opens the config panel.
 */
public class DebugManager {
    private static final String KEY_ENV = "ysdk_debug_env";
    public static final String SANDBOX = "sandbox";
    public static final String FORMAL = "formal";
    public static final String SANDBOX_DOMAIN = "https://ysdktest.qq.com";
    public static final String FORMAL_DOMAIN = "https://ysdk.qq.com";

    private static final DebugManager INSTANCE = new DebugManager();

    public FloatingIconView floatingIcon;
    public DebugConfigView configView;

    public static DebugManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the floating debug icon over the activity when the environment is the sandbox, once
     * the activity's window is attached.
     */
    public void start(Activity activity) {
        if (!SANDBOX.equals(getEnvironment())) {
            return;
        }
        if (floatingIcon == null) {
            floatingIcon = new FloatingIconView(activity);
        }
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                floatingIcon.show();
            }
        });
    }

    public String getEnvironment() {
        Context context = BaseApplication.getContext();
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return Prefs.getString(KEY_ENV, debuggable ? SANDBOX : FORMAL);
    }

    public void switchToSandbox() {
        Prefs.putString(KEY_ENV, SANDBOX);
    }

    public void switchToFormal() {
        Prefs.putString(KEY_ENV, FORMAL);
    }

    public void clearConfig() {
        Prefs.remove(KEY_ENV);
    }

    public String getCurrentDomain() {
        return SANDBOX.equals(getEnvironment()) ? SANDBOX_DOMAIN : FORMAL_DOMAIN;
    }

    public String getConfigText() {
        Context context = BaseApplication.getContext();
        return "package=" + context.getPackageName() + "\nenv=" + getEnvironment()
                + "\ndomain=" + getCurrentDomain();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("ysdk_config", text));
    }

    /** Opens the config panel over the current activity (a panel left on another one goes). */
    public void showConfigView() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (configView == null || configView.getContext() != activity) {
            if (configView != null && configView.getParent() != null) {
                configView.dismiss();
            }
            configView = new DebugConfigView(activity);
        }
        configView.show();
    }

    public void removeFloatingIcon() {
        if (floatingIcon != null) {
            floatingIcon.hide();
        }
    }

    /** The current activity's window manager (the debug windows are panels of it), or null. */
    public WindowManager getWindowManager() {
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        return activity == null ? null : activity.getWindowManager();
    }
}
